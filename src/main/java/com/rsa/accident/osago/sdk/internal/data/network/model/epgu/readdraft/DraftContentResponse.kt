package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Черновики ДТП, прочитанные с ЕПГУ: свой и второго участника, либо черновик оформления на одном устройстве.
 */
@JsonClass(generateAdapter = true)
internal class DraftContentResponse(
    @Json(name = "myDraft") val myDraft: ParticipantDraft?,
    @Json(name = "partyDraft") val partyDraft: ParticipantDraft?,
    @Json(name = "oneDeviceDraft") val oneDeviceDraft: OneDeviceDraft?,
)
