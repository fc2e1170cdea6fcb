/*
 * Models an accident notice: place, latitude and longitude as strings, a DateTimeQualifier
 * timestamp, witnesses, photo strings, further details and numberDTP. Only generalPhoto and
 * numberDTP may be null, and every other property must be present when parsed.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateTimeQualifier

import java.util.Date

@JsonClass(generateAdapter = true)
data class Notice(
    @Json(name = "place") val place: String,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String,
    @DateTimeQualifier @Json(name = "accidentDate") val accidentDate: Date,
    @Json(name = "witnessList") val witnessList: List<Witness>,
    @Json(name = "generalPhoto") val generalPhoto: List<String>?,
    @Json(name = "otherInfo") val otherInfo: OtherInfo,
    @Json(name = "numberDTP") val numberDTP: Long?
)
