/*
 * Moshi-serialized request body for creating a draft, built from a notice, three vehicle
 * descriptions, an invitation code, a date and numberFoto.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateTimeQualifier
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class CreateDraftRequest(
  @Json(name = "noticeDTP") val noticeDTP: Notice?,
  @Json(name = "ts") val ts: TransportDescription?,
  @Json(name = "tsA") val tsA: TransportDescription?,
  @Json(name = "tsB") val tsB: TransportDescription?,
  @Json(name = "invitationCode") val invitationCode: String?,
  @Json(name = "fixingDate") @DateTimeQualifier val fixingDate: Date,
  @Json(name = "numberFoto") val numberFoto: String?
)
