package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest

/**
 * An inner mapper to create a logging request
 *
 * @see [LanitLogRepository]
 * @see [LogRequest]
 */
internal class LogRequestMapper {

    /**
     * Only event bodies are sent; ids stay local for matching against the recorded response.
     */
    fun buildLogRequest(guid: String, secureguid: String, events: List<LoggerEvent>) =
        LogRequest(guid, secureguid, events.map { it.body })
}
