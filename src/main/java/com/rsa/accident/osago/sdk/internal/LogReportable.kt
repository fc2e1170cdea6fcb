/*
 * Record calls take a severity, a time, a session, a correlation id, an activity flag, and either
 * an event or a throwable that may be null. Only flushLogs suspends.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.Date

/**
 * Журнал SDK: records are stored on the device and sent to the log server in portions.
 */
interface LogReportable {
    /** Sends every record stored before the call. */
    suspend fun flushLogs()

    fun logEvent(severity: Int, timestamp: Date, sessionId: String, correlationId: CorrelationId, isSessionActive: Boolean, event: LogEvent)

    fun logError(level: Int, timestamp: Date, sessionId: String, correlationId: CorrelationId, isSessionActive: Boolean, throwable: Throwable?)
}
