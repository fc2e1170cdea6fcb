package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Свидетельство о регистрации ТС.
 */
@JsonClass(generateAdapter = true)
internal class VehicleCertificate(
    @Json(name = "series") val series: String?,
    @Json(name = "number") val number: String?,
)
