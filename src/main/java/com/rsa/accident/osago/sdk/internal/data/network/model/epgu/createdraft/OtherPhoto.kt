package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * fileGuid is required; comment may be null or absent.
 */
@JsonClass(generateAdapter = true)
internal data class OtherPhoto(
  @Json(name = "fileGuid")
  val fileGuid: String,

  @Json(name = "comment")
  val comment: String?
)
