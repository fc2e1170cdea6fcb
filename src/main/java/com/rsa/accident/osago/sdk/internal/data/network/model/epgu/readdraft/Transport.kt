package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Транспортное средство участника.
 */
@JsonClass(generateAdapter = true)
internal class Transport(
    @Json(name = "brand") val brand: String?,
    @Json(name = "model") val model: String?,
    @Json(name = "vin") val vin: String?,
    @Json(name = "regmark") val regmark: String?,
    @Json(name = "photo") val photo: String?,
    @Json(name = "vehicleCertificate") val vehicleCertificate: VehicleCertificate?,
)
