/*
 * Moshi-decoded reply to draft creation; both ids are nullable, so absent or null keys decode as
 * null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreateDraftResponse(
  @Json(name = "inviteId") val inviteId: Long?,
  @Json(name = "orderId") val orderId: Long?
)
