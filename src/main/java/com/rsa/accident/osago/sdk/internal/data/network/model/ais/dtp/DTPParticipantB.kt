/*
 * Holds one accident participant's policy, optional vehicle type and photo id, and a required list
 * of damaged parts, serialized through Moshi.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DTPParticipantB(
    @Json(name = "policy")
    val policy: DTPPolicy,
    @Json(name = "vehicleType")
    val vehicleType: String?,
    @Json(name = "photoVINOrLPId")
    val photoVINOrLPId: String?,
    @Json(name = "damagedPartWithNameList")
    val damagedPartWithNameList: List<DamageInfo>
)
