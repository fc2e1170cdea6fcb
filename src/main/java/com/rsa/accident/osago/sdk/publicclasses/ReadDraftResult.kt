/*
 * A Response holding draft content and a participant-changed-policy flag, serialized by
 * ReadDraftResultJsonAdapter.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel

@JsonClass(generateAdapter = true)
data class ReadDraftResult(
    val draft: DraftContentModel,
    val participantChangedPolicy: Boolean
) : Response()
