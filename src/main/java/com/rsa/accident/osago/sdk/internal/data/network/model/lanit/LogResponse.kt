package com.rsa.accident.osago.sdk.internal.data.network.model.lanit

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ сервера журналирования.
 *
 * @param recorded Идентификаторы записанных событий по идентификатору сессии.
 */
@JsonClass(generateAdapter = true)
internal class LogResponse(
    @Json(name = "statusCode") val statusCode: Int?,
    @Json(name = "errors") val errors: List<AISError>?,
    @Json(name = "recorded") val recorded: Map<String, List<String>>?,
)
