package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Non-null Boolean, so JSON must always supply disagreements.
 */
@JsonClass(generateAdapter = true)
internal data class OtherInfo(
  @Json(name = "disagreements")
  val disagreements: Boolean
)
