/*
 * Invitation reply with a nullable code and a link read from the JSON key url.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InviteResponse(
  @Json(name = "code") val code: String?,
  @Json(name = "url") val link: String?
)
