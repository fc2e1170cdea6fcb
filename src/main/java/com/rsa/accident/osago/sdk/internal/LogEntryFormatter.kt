/*
 * Turns log events and exceptions into single-line text entries made of two bracketed parts: a
 * metainfo JSON object, then a body. formatEvent and formatException both build the first part
 * through formatMetainfo, which serializes a Metainfo with Moshi and swaps double quotes for
 * single ones. parseMetainfo reverses this on the first bracketed part of an entry. Newlines, tabs
 * and carriage returns are replaced by spaces after joining, so each entry stays on one line.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.logger.impl.Metainfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class LogEntryFormatter(
    private val moshi: Moshi,
    private val deviceInfoService: DeviceInfoService,
) {
    /**
     * Keeps only the time of day with milliseconds, e.g. 14:03:07.042; Locale.ROOT keeps the
     * output independent of the device locale.
     */
    private val dateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT)
    /**
     * Created on first use and shared by formatting and parsing.
     */
    private val metainfoAdapter by lazy {
        moshi.adapter(Metainfo::class.java)
    }

    fun formatMetainfo(
        logType: String,
        logLevel: Int,
        time: Date,
        sessionId: String,
        correlationId: CorrelationId,
        isFlowActive: Boolean,
        callType: String,
        methodName: String
    ): String {
        // The flow flag is written as the word active or inactive rather than as a boolean.
        val sessionStatus = if (isFlowActive) "active" else "inactive"
        val metainfo = Metainfo(
            logType,
            sessionId,
            sessionStatus,
            logLevel,
            dateFormat.format(time),
            correlationId.id,
            deviceInfoService.deviceModel,
            deviceInfoService.sdkVersion,
            callType,
            methodName
        )
        // parseMetainfo turns every single quote back into a double quote before parsing.
        val json = metainfoAdapter.toJson(metainfo)
            .replace("\"", "'")
        return "[$json]"
    }

    fun formatEvent(
        logLevel: Int,
        time: Date,
        sessionId: String,
        correlationId: CorrelationId,
        isFlowActive: Boolean,
        event: LogEvent,
    ): LoggerEvent {
        // Method events are tagged APP and network events NET; the when has no else branch, so
        // these four types cover every LogEvent.
        val logType = when (event) {
            is MethodCall, is MethodReturn -> "APP"
            is NetworkRequest, is NetworkResponseReceived -> "NET"
        }

        val callType = when (event) {
            is MethodCall -> "call"
            is MethodReturn -> "return"
            is NetworkRequest -> "request"
            is NetworkResponseReceived -> "response"
        }

        // For network events the URL is placed in the method name field.
        val methodName =  when (event) {
            is MethodCall -> event.name.methodName
            is MethodReturn -> event.name.methodName
            is NetworkRequest -> event.url
            is NetworkResponseReceived -> event.url
        }

        // The replacement runs on the joined text, so line breaks inside JSON values and the body
        // also become spaces; a two-line result ends up on one line.
        val metainfo =formatMetainfo(logType, logLevel, time, sessionId, correlationId, isFlowActive, callType, methodName)
        val body = formatEventBody(event)
        return LoggerEvent(
            (metainfo + body)
                .replace("[\n\t\r]".toRegex(), " ")
        )
    }

    fun formatException(
        logLevel: Int,
        time: Date,
        sessionId: String,
        correlationId: CorrelationId,
        isFlowActive: Boolean,
        exception: Throwable?,
    ): LoggerEvent {
        // Errors use the ERR log type and leave call type and method name blank.
        val metainfo =formatMetainfo("ERR", logLevel, time, sessionId, correlationId, isFlowActive, "", "")
        // A null exception still gives a body, the text [null], because string templates print
        // null as null.
        val body = "[${exception?.stackTraceToString()}]"

        return LoggerEvent(
            (metainfo + body)
                .replace("[\n\t\r]".toRegex(), " ")
        )
    }

    /**
     * Method calls list their parameters as [k: v, ...], returns wrap the result's text in
     * brackets, and both network events get a fixed [{}] body.
     */
    private fun formatEventBody(event: LogEvent): String {
        return when (event) {
            is MethodCall -> formatMap(event.parameters)
            is MethodReturn -> "[${event.result}]"
            is NetworkRequest -> "[{}]"
            is NetworkResponseReceived -> "[{}]"
        }
    }

    /**
     * Takes the text between the first [ and the first ], brackets excluded, restores double
     * quotes and lets Moshi parse it, which may yield null.
     */
    fun parseMetainfo(event: LoggerEvent): Metainfo? {
        val metainfoStart: Int = event.body.indexOf('[') + 1
        val metainfoEnd = event.body.indexOf(']')
        val metainfoStr = event.body.substring((metainfoStart until metainfoEnd)).replace("'", "\"")
        return metainfoAdapter.fromJson(metainfoStr)
    }

    companion object {
        /**
         * Follows the map's iteration order; an empty map gives [].
         */
        private fun formatMap(map: Map<*, *>) =
            "[" + map.map { (k, v) -> "$k: $v" }.joinToString(", ") + "]"
    }

}
