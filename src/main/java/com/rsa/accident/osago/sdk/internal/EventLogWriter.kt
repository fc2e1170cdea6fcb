/*
 * Stores one LogEvent the same way ErrorLogWriter stores a throwable. reporter.mapper.formatEvent
 * builds the record, its body is printed to the root logger, reporter.dao inserts it and
 * reporter.forceReport follows; any Exception is logged to the root logger instead of being
 * rethrown.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.Date

internal class EventLogWriter(
    private val reporter: LogReporter,
    private val severity: Int,
    private val timestamp: Date,
    private val sessionId: String,
    private val correlationId: CorrelationId,
    private val isSessionActive: Boolean,
    private val event: LogEvent,
) {
    /**
     * Declared suspend, so it runs only from a coroutine.
     */
    suspend fun run() {
        try {
            val entity = reporter.mapper.formatEvent(
                logLevel = severity,
                time = timestamp,
                sessionId = sessionId,
                correlationId = correlationId,
                isFlowActive = isSessionActive,
                event = event,
            )
            // The entity body is written to the root log before insertion.
            Logger.rootLogger.log("New log record: ${entity.body}")
            reporter.dao.insert(entity)
            // Forced reporting follows only a successful insert.
            reporter.forceReport()
        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }
    }
}
