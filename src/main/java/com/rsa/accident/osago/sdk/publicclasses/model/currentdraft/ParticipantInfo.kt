/*
 * Holds one accident participant's data; the annotation has Moshi codegen produce
 * ParticipantInfoJsonAdapter, which treats the non-nullable properties as required when reading.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

@JsonClass(
    generateAdapter = true,
)
data class ParticipantInfo(
    val transport: Transport,
    val owner: Owner?,
    val policy: InsurancePolicy,
    val license: License?,
    val driver: Driver,
    val roadAccidents: RoadAccidents,
    val damage: List<DamageParams>,
    val driverOwnership: String?,
)
