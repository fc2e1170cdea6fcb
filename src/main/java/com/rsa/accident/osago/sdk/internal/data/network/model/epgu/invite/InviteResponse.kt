package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Both fields are nullable without defaults, so absent keys produce nulls and never an error.
 */
@JsonClass(generateAdapter = true)
internal data class InviteResponse(
  @Json(name = "code") val code: String?,
  @Json(name = "url") val link: String?
)
