/*
 * Top-level draft content: notice details plus participant info for tsA and tsB, each nullable.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraftContentModel(
    val noticeInfo: NoticeInfo?,
    val tsA: ParticipantInfo?,
    val tsB: ParticipantInfo?
)
