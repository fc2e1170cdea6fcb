/*
 * Holds a driver's address and phone, both required, plus a nullable ownership string, for JSON
 * binding through Moshi.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Driver(
    @Json(name = "address")
    val address: String,
    @Json(name = "phone")
    val phone: String,
    @Json(name = "ownership")
    val ownership: String?
)
