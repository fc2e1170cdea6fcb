/*
 * Holds one vehicle's part of a draft payload for Moshi. The transport and insurancePolicy fields
 * and the list read from the JSON key "photo" (stored as damageDescription) must be present, and
 * every other section may be null or absent.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TransportDescription(
    @Json(name = "transport") val transport: Transport,
    @Json(name = "owner") val owner: Owner?,
    @Json(name = "license") val license: License?,
    @Json(name = "insurancePolicy") val insurancePolicy: InsurancePolicy,
    @Json(name = "roadAccidents") val roadAccidents: RoadAccidents?,
    @Json(name = "photo") val damageDescription: List<DamageDescription>,
    @Json(name = "driver") val driver: Driver?,
    @Json(name = "descriptionDTP") val descriptionDTP: DescriptionDTP?,
    @Json(name = "damageInsured") val damageInsured: Boolean?
)
