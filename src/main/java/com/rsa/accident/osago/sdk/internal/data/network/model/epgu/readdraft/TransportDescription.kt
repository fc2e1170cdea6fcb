package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.DamageDescription
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.DescriptionDTP

/**
 * Сведения об участнике ДТП из черновика.
 */
@JsonClass(generateAdapter = true)
internal class TransportDescription(
    @Json(name = "transport") val transport: Transport?,
    @Json(name = "owner") val owner: Owner?,
    @Json(name = "license") val license: License?,
    @Json(name = "insurancePolicy") val insurancePolicy: InsurancePolicy?,
    @Json(name = "roadAccidents") val roadAccidents: RoadAccidents?,
    @Json(name = "photo") val photo: List<DamageDescription>?,
    @Json(name = "driver") val driver: Driver?,
    @Json(name = "descriptionDTP") val descriptionDTP: DescriptionDTP?,
    @Json(name = "damageInsured") val damageInsured: Boolean?,
    @Json(name = "numberFoto") val numberFoto: List<String>?,
)
