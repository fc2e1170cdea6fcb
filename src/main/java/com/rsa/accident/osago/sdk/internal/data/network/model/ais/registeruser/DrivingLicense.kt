/*
 * Holds a driving licence for JSON exchange through Moshi. series, number and issueDate are
 * required, while expiryDate and the "vrf_stu" value may be null. Both dates are converted by the
 * adapter bound to DateQualifier.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

@JsonClass(generateAdapter = true)
data class DrivingLicense(
  @Json(name = "series") val series: String,
  @Json(name = "number") val number: String,
  @Json(name = "issueDate")
  @DateQualifier
  val issueDate: Date,
  @Json(name = "expiryDate")
  @DateQualifier
  val expiryDate: Date?,
  @Json(name = "vrf_stu") val verified: String?,
)
