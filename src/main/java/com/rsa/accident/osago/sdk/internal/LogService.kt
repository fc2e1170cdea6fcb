package com.rsa.accident.osago.sdk.internal

/**
 * Отправка записей журнала на сервер.
 */
internal interface LogService {
    /** Returns the events the server confirmed as recorded. */
    suspend fun fetchRecordedEvents(guid: String, secureguid: String, sendQueue: List<LoggerEvent>): List<LoggerEvent>
}
