/*
 * Turns one throwable into a stored log record. reporter.mapper formats it with the level, time,
 * session and correlation ids and the session flag; the body goes to the root logger, reporter.dao
 * saves the record, and reporter.forceReport runs last.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.Date

/**
 * throwable may be null and is passed to formatException unchanged.
 */
internal class ErrorLogWriter(
    private val reporter: LogReporter,
    private val level: Int,
    private val timestamp: Date,
    private val sessionId: String,
    private val correlationId: CorrelationId,
    private val isSessionActive: Boolean,
    private val throwable: Throwable?
) {

    fun write() {
        // Any failure while mapping, saving or reporting is logged and swallowed, so writing a log
        // record never throws.
        try {
            val logEvent =
                reporter.mapper.formatException(level, timestamp, sessionId, correlationId, isSessionActive, throwable)
            Logger.rootLogger.log("New log record: ${logEvent.body}")
            reporter.dao.insert(logEvent)
            // Called only after the event has been saved.
            reporter.forceReport()
        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }
    }
}
