package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Both ids are nullable, so an empty or partial response body still parses without error.
 */
@JsonClass(generateAdapter = true)
internal data class CreateDraftResponse(
  @Json(name = "inviteId") val inviteId: Long?,
  @Json(name = "orderId") val orderId: Long?
)
