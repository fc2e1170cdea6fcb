/*
 * Carries one required invitation code, serialized by Moshi through InvitationJsonAdapter.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Invitation(
  @Json(name = "invitationCode") val invitationCode: String
)
