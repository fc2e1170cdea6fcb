/*
 * Request body whose Json annotations fix the wire keys, including lowercase secureguid for
 * secureGuid; guid, secureGuid, esiaSubjId and esiaUserData are non-null, while the four device
 * and OS fields may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterUserRequest(
  @Json(name = "guid") val guid: String,
  @Json(name = "secureguid") val secureGuid: String,
  @Json(name = "deviceModel") val deviceModel: String?,
  @Json(name = "deviceOSVersion") val deviceOSVersion: String?,
  @Json(name = "deviceBuild") val deviceBuild: String?,
  @Json(name = "osType") val osType: String?,
  @Json(name = "esiaSubjId") val esiaSubjId: String,
  @Json(name = "esiaUserData") val esiaUserData: EsiaUserData
)
