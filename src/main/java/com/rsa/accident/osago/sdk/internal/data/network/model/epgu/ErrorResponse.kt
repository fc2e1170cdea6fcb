package com.rsa.accident.osago.sdk.internal.data.network.model.epgu

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Тело ответа ЕПГУ с ошибкой; code 7 means the ESIA session has expired.
 */
@JsonClass(generateAdapter = true)
internal class ErrorResponse(
    @Json(name = "code") val code: Int?,
    @Json(name = "message") val message: String?,
)
