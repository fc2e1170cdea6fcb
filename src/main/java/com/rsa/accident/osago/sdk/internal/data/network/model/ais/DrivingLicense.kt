/*
 * Driving licence record in which every field is nullable. Both dates travel as yyyy-MM-dd strings
 * through the DateQualifier conversion in DateAdapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

@JsonClass(generateAdapter = true)
data class DrivingLicense(
    @Json(name = "series") val series: String?,
    @Json(name = "number") val number: String?,
    @DateQualifier @Json(name = "issueDate") val issueDate: Date?,
    @DateQualifier @Json(name = "expiryDate") val expiryDate: Date?,
)
