/*
 * Data model for Moshi's generated adapter, bundling an optional role, notice info, a witness
 * list, two ParticipantInfo records (tsA, tsB) and other photos. Only role may be null or left out
 * when decoding.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

@JsonClass(generateAdapter = true)
data class CurrentDraftContentModel(
    val role: ParticipantType?,
    val noticeInfo: NoticeInfo,
    val witnesses: List<FullWitness?>,
    val tsA: ParticipantInfo,
    val tsB: ParticipantInfo,
    val otherPhotos: List<OtherParams>
)
