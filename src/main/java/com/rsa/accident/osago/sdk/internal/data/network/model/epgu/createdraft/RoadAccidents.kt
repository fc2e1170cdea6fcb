/*
 * Describes an accident for the draft: the initial impact, circumstance codes as integers, a count
 * and optional free text in other.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoadAccidents(
    @Json(name = "initialImpact") val initialImpact: InitialImpactDescription,
    @Json(name = "circumstances")val circumstances: List<Int>,
    @Json(name = "count")val count: Int,
    @Json(name = "other")val other: String?
)
