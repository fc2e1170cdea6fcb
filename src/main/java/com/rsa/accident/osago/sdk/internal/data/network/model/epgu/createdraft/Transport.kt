/*
 * Vehicle details for the draft, mapped to JSON by key name. Every field is nullable, including
 * the nested certificate, so any of them may be absent.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Transport(
    @Json(name = "brand")val brand: String?,
    @Json(name = "model")val model: String?,
    @Json(name = "vin")val vin: String?,
    @Json(name = "regmark")val regmark: String?,
    @Json(name = "vehicleCertificate")val vehicleCertificate: VehicleCertificate?
)
