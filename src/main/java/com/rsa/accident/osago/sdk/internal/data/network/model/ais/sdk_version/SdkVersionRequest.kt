/*
 * Holds the three string fields written as one JSON object, with Moshi generating its adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SdkVersionRequest(
    @Json(name = "guid")
    val guid: String,
    @Json(name = "secureguid")
    val secureguid: String,
    @Json(name = "osType")
    val osType: String
)
