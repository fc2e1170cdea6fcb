/*
 * A vehicle record with a name, a number plate and a registration certificate, all of them
 * required. It is serialized by VehicleEsiaJsonAdapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleEsia(
  @Json(name = "name") val name: String,
  @Json(name = "numberPlate") val numberPlate: String,
  @Json(name = "regCertificate") val regCertificate: RegCertificateEsia
)
