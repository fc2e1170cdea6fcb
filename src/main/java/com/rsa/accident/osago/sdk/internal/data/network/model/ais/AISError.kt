package com.rsa.accident.osago.sdk.internal.data.network.model.ais

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Both fields are non-null, so a body without code or message fails to parse as AISError.
 */
@JsonClass(generateAdapter = true)
internal data class AISError(
    @Json(name = "code") val code: Int,
    @Json(name = "message") val message: String,
)
