/*
 * Runtime exception carrying SDK errors; getDistinctErrors drops duplicates by equals.
 */
package com.rsa.accident.osago.sdk.internal

internal class SdkErrorException(val errors: List<SdkError>) : RuntimeException() {

    constructor(sdkError: SdkError) : this(listOf(sdkError))

    fun getDistinctErrors() = errors.distinct()
}
