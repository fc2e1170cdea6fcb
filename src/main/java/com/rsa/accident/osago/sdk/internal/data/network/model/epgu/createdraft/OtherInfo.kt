/*
 * Holds one required boolean, disagreements, mapped to the JSON key of that name.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherInfo(
  @Json(name = "disagreements")
  val disagreements: Boolean
)
