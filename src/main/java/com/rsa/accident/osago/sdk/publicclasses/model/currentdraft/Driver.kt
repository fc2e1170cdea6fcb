/*
 * Moshi-mapped record of three nullable strings, each left null when absent from the JSON.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Driver(
    val address: String?,
    val phone: String?,
    val document: String?
)
