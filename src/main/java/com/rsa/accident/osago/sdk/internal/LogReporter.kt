/*
 * Uploads log records held in EventStorage to LogService in batches. logEvent and logError hand
 * each entry to a writer helper on a shared single-thread dispatcher. flushLogs runs
 * sendPendingLogs on that same dispatcher, so work queued before a flush finishes before storage
 * is read. A periodic action scheduled at construction and the threshold-gated forceReport also
 * trigger sendPendingLogs. Records leave storage once the service confirms them or after certain
 * upload failures.
 */
package com.rsa.accident.osago.sdk.internal

import java.io.OutputStreamWriter
import java.util.Date
import java.util.concurrent.Executors
import kotlin.math.min
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

internal class LogReporter(
    internal val mapper: LogEntryFormatter,
    internal val dao: EventStorage,
    private val logService: LogService,
    private val config: LogConfig,
    private val sessionStorage: SessionStorage,
) : LogReportable {

    /**
     * writer encodes into outputBuffer, which counts the bytes. The pair is used only to measure
     * body sizes when a portion has to be re-split after an HTTP 500.
     */
    private val outputBuffer = ByteCountingOutputStream()
    private val writer = OutputStreamWriter(outputBuffer)

    init {
        // The action is scheduled on GlobalScope, so no scope owned by this class cancels the
        // periodic flush.
        with(ScheduledActions) { GlobalScope.scheduleAction(config.reportInterval, config.reportIntervalUnit) {
            flushLogs()
            Logger.rootLogger.log("Periodic report is finished")
        } }
    }

    /**
     * This method makes sure the LogReportable has processed
     * (serialized and sent to a backend) all logEvents before the point of its call.
     */
    override suspend fun flushLogs() {
        // The single-thread executor runs tasks in submission order, which is what provides the
        // ordering promised above.
        withContext(singleThreadDispatcher) {
            sendPendingLogs()
        }
    }

    override fun logEvent(severity: Int, timestamp: Date, sessionId: String, correlationId: CorrelationId, isSessionActive: Boolean, event: LogEvent) {
        // The Deferred is discarded, so the caller never waits for the write and never sees its
        // failures.
        GlobalScope.async(singleThreadDispatcher) { EventLogWriter(this@LogReporter, severity, timestamp, sessionId, correlationId, isSessionActive, event).run() }
    }

    override fun logError(level: Int, timestamp: Date, sessionId: String, correlationId: CorrelationId, isSessionActive: Boolean, throwable: Throwable?) {
        GlobalScope.async(singleThreadDispatcher) { ErrorLogWriter(this@LogReporter, level, timestamp, sessionId, correlationId, isSessionActive, throwable).write() }
    }

    fun forceReport() {
        val recordsCount = dao.count()
        // Below the threshold nothing is sent; for example, 3 records against a minimum of 10 only
        // logs a message. Unlike flushLogs, this runs on the calling thread.
        if (recordsCount < config.minLogSizeUntilForcedReport) {
            Logger.rootLogger.log("Log has only $recordsCount records and it is not enough for forced report")
            return
        }
        sendPendingLogs()
        Logger.rootLogger.log("Forced report is finished")
    }

    private fun sendLogPortion(token: String, dliToken: String, logs: List<LoggerEvent>) {
        val sent = runBlocking { logService.fetchRecordedEvents(token, dliToken, logs) }
        Logger.rootLogger.log("Log portion sent - ${logs.size} logs")
        // Only the ids the service returns as sent are deleted; the rest of the portion stays
        // stored.
        dao.deleteByIds(sent)
        Logger.rootLogger.log("Reported logs are removed - ${sent.size}")
    }

    fun sendPendingLogs() {
        val token = sessionStorage.mobileAppGuid
        val dli = sessionStorage.secureGuid

        // Without both identifiers nothing is uploaded, and stored records are kept.
        if (token.isEmpty() || dli.isEmpty()) {
            return
        }

        val events = mutableListOf<LoggerEvent>()
        try {
            events.addAll(dao.readAll())
        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }

        if (events.isEmpty()) {
            Logger.rootLogger.log("Report does nothing because there are no log records")
            return
        }

        Logger.rootLogger.log("${events.size} logs to send")

        try {
            while (events.isNotEmpty()) {
                val logPortion = events.take(config.maxLogsInRequest)
                // removeAll drops the portion by equality, so each record gets a single attempt in
                // this run.
                events.removeAll(logPortion)

                try {
                    sendLogPortion(token, dli, logPortion)
                } catch (ae: ApiException) {
                    dao.deleteByIds(logPortion)
                    Logger.rootLogger.log("Reported logs are removed - ${logPortion.size}")
                } catch (err: HttpErrorException) {
                    // Any status other than 500 skips the portion without deleting it, leaving it
                    // for a later run.
                    if (err.statusCode != 500) {
                        continue
                    }

                    var currentPortionSize = 0L
                    val logPortion2 = mutableListOf<LoggerEvent>()

                    logPortion.forEach { event ->
                        val encodedBodyString = event.body
                        // Each body is written in 4096-char slices. The range includes length, so
                        // the final check fires even for empty bodies or exact multiples. For
                        // example, 10000 chars writes 4096, 4096 and 1808 and measures at i =
                        // 8192.
                        for (i in 0..encodedBodyString.length step 4096) {
                            val upTo = min(encodedBodyString.length, i + 4096)
                            writer.write(encodedBodyString, i, upTo - i)

                            if (i + 4096 >= encodedBodyString.length) {
                                // s is the count the buffer held before reset, and it is charged
                                // to the current batch.
                                val s = outputBuffer.count
                                outputBuffer.reset()
                                writer.flush()
                                currentPortionSize += s
                                // At 950,000 or more, the accumulated batch is sent without the
                                // current event and then deleted whether or not the send
                                // succeeded. The current event then starts the next batch with its
                                // own size.
                                if (currentPortionSize >= 950_000) {
                                    try {
                                        sendLogPortion(token, dli, logPortion2.toList())
                                    } catch (e: Exception) {
                                        Logger.rootLogger.log(e)
                                    } finally {
                                        dao.deleteByIds(logPortion2)
                                        logPortion2.clear()
                                        logPortion2.add(event)
                                        currentPortionSize = s
                                    }
                                } else {
                                    logPortion2.add(event)
                                }
                                break
                            }
                        }
                    }

                    // send the last non-sent chunk
                    if (logPortion2.isNotEmpty()) {
                        try {
                            sendLogPortion(token, dli, logPortion2.toList())
                        } catch (e: Exception) {
                            // A failed final send deletes the batch anyway; a successful one has
                            // already deleted the confirmed ids inside sendLogPortion.
                            dao.deleteByIds(logPortion2)
                            Logger.rootLogger.log(e)
                        } finally {
                            logPortion2.clear()
                        }
                    }
                } catch (ex: Exception) {
                    // Any other failure is logged, the portion stays stored, and the loop moves on
                    // to the next portion.
                    Logger.rootLogger.log(ex)
                }
            }
        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }
    }

    companion object {
        /**
         * The dispatcher lives in the companion, so every reporter instance shares this one
         * thread.
         */
        @Suppress("DEPRECATION")
        private val singleThreadDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }
}
