package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Черновик одного участника: извещение заполняет только участник A.
 */
@JsonClass(generateAdapter = true)
internal class ParticipantDraft(
    @Json(name = "notice") val notice: Notice?,
    @Json(name = "ts") val ts: TransportDescription?,
)
