package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.OtherInfo
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.Witness

/**
 * Сведения о ДТП; dates and numbers are kept as received.
 */
@JsonClass(generateAdapter = true)
internal class Notice(
    @Json(name = "place") val place: String?,
    @Json(name = "latitude") val latitude: String?,
    @Json(name = "longitude") val longitude: String?,
    @Json(name = "accidentDate") val accidentDate: String?,
    @Json(name = "witnessList") val witnessList: List<Witness>?,
    @Json(name = "generalPhoto") val generalPhoto: List<String>?,
    @Json(name = "otherInfo") val otherInfo: OtherInfo?,
    @Json(name = "numberDTP") val numberDTP: String?,
)
