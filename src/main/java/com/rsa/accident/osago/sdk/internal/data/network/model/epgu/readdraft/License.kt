package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Водительское удостоверение.
 */
@JsonClass(generateAdapter = true)
internal class License(
    @Json(name = "series") val series: String?,
    @Json(name = "number") val number: String?,
    @Json(name = "category") val category: List<String>?,
    @Json(name = "issueDate") val issueDate: String?,
)
