package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.InitialImpactDescription

/**
 * Обстоятельства ДТП участника.
 */
@JsonClass(generateAdapter = true)
internal class RoadAccidents(
    @Json(name = "initialImpact") val initialImpact: InitialImpactDescription?,
    @Json(name = "circumstances") val circumstances: List<String>?,
    @Json(name = "other") val other: String?,
)
