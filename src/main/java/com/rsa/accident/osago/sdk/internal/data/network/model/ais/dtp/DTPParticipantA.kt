/*
 * Holds one accident participant's data in the shape Moshi reads and writes as JSON; each property
 * maps to the key in its @Json annotation, and only the vehicle type and photo id may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.DrivingLicense

@JsonClass(generateAdapter = true)
data class DTPParticipantA(
    @Json(name = "userId") val userId: String,
    @Json(name = "drivingLicenseManually") val drivingLicenseManually: DrivingLicense,
    @Json(name = "policy") val policy: DTPPolicy,
    @Json(name = "vehicleType") val vehicleType: String?,
    @Json(name = "photoVINOrLPId") val photoVINOrLPId: String?,
    @Json(name = "damagedPartWithNameList") val damagedPartWithNameList: List<DamageInfo>,
)
