/*
 * Holds one witness's name, address and phone. Middle name and phone are optional, and the other
 * three fields must be present.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Witness(
  @Json(name = "witnessSurname")
  val witnessSurname: String,
  @Json(name = "witnessFirstname")
  val witnessFirstname: String,
  @Json(name = "witnessMiddlename")
  val witnessMiddlename: String?,
  @Json(name = "witnessAddress")
  val witnessAddress: String,
  @Json(name = "witnessPhone")
  val witnessPhone: String?
)
