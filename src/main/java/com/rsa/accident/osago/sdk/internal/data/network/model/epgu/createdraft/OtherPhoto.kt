/*
 * Pairs a required fileGuid with an optional comment, mapped to the same-named JSON keys.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OtherPhoto(
  @Json(name = "fileGuid")
  val fileGuid: String,

  @Json(name = "comment")
  val comment: String?
)
