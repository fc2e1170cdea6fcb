package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Both ids are required non-null strings; the generated adapter rejects a payload that omits
 * either or sends null.
 */
@JsonClass(generateAdapter = true)
data class DTPWitnessInfo(
    @Json(name = "photoWitnessVehicleGeneralId") val photoWitnessVehicleGeneralId: String,
    @Json(name = "photoWitnessVehicleLPId") val photoWitnessVehicleLPId: String
)
