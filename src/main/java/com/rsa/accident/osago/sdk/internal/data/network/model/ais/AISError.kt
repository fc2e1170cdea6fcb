/*
 * Error payload with a numeric code and message text, both required when decoded.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISError(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
)
