/*
 * Defines the body of a notice send request that Moshi maps to and from JSON under each @Json key;
 * the nullable fields may be absent or null, and all the others are required.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendNoticeRequest(
    @Json(name = "guid") val guid: String,
    @Json(name = "secureguid") val secureguid: String,
    @Json(name = "dtpInfo") val dtpInfo: DTPInfo,
    @Json(name = "witnessInfo") val witnessInfo: DTPWitnessInfo?,
    @Json(name = "participant1") val participant1: DTPParticipantA,
    @Json(name = "participant2") val participant2: DTPParticipantB?,
    @Json(name = "otherPhotos") val otherPhotos: List<Map<String, String>>,
    @Json(name = "noticeOrderId") val noticeOrderId: String?
)
