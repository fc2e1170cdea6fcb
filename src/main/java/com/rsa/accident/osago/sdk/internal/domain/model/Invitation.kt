package com.rsa.accident.osago.sdk.internal.domain.model

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * The generated adapter reads and writes the single key invitationCode.
 */
@JsonClass(generateAdapter = true)
internal data class Invitation(
  @Json(name = "invitationCode") val invitationCode: String
)
