/*
 * Log event body with an optional id, null when built from the body alone.
 */
package com.rsa.accident.osago.sdk.internal

data class LoggerEvent(
    val id: Long?,
    val body: String,
) {
    constructor(body: String) : this(null, body)

}
