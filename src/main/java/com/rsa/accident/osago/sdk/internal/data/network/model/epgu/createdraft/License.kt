/*
 * Holds a license's series, number, category strings and issue date as one immutable value. Every
 * property is non-null, and the issue date is converted by the DateQualifier adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

@JsonClass(generateAdapter = true)
data class License(
    @Json(name = "series") val series: String,
    @Json(name = "number") val number: String,
    @Json(name = "category") val category: List<String>,
    @DateQualifier
    @Json(name = "issueDate") val issueDate: Date
)
