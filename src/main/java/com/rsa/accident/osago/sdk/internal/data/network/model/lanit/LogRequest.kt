package com.rsa.accident.osago.sdk.internal.data.network.model.lanit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Порция записей журнала SDK для сервера журналирования.
 *
 * @param guid       Идентификатор мобильного приложения.
 * @param secureguid Идентификатор сессии ГЛОНАСС.
 * @param events     Записи журнала, each one line of text.
 */
@JsonClass(generateAdapter = true)
internal class LogRequest(
    @Json(name = "guid") val guid: String,
    @Json(name = "secureguid") val secureguid: String,
    @Json(name = "events") val events: List<String>,
) {
    /**
     * The identifiers as query parameters; the events go in the body.
     */
    fun asQueryParams(): String = "?guid=$guid&secureguid=$secureguid"
}
