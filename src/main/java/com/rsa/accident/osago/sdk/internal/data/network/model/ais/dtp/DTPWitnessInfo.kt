/*
 * Carries two required photo ids for a witness vehicle, mapped by Moshi to the JSON keys in the
 * annotations; neither may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DTPWitnessInfo(
    @Json(name = "photoWitnessVehicleGeneralId") val photoWitnessVehicleGeneralId: String,
    @Json(name = "photoWitnessVehicleLPId") val photoWitnessVehicleLPId: String
)
