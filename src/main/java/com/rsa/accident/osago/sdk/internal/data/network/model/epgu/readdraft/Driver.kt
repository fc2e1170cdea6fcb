package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Водитель ТС.
 */
@JsonClass(generateAdapter = true)
internal class Driver(
    @Json(name = "lastname") val lastname: String?,
    @Json(name = "firstname") val firstname: String?,
    @Json(name = "middlename") val middlename: String?,
    @Json(name = "birthDate") val birthDate: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "phone") val phone: String?,
    @Json(name = "snils") val snils: String?,
    @Json(name = "ownership") val ownership: String?,
)
