/*
 * Wraps implementation.setAccidentDate in runCommand with request type SET_ACCIDENT_TIME and a
 * one-entry parameter map.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import java.util.Date

/**
 * Установка времени ДТП
 */
internal suspend fun AccidentApiImpl.setAccidentTimeCoroutine(
    correlationId: CorrelationId,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    time: Date
): Response {
    // The map holds the Date.toString text, which is formatted in the default time zone, while the
    // block passes the Date object itself.
    val payload = mapOf(
        "date" to time.toString()
    )
    return runCommand(
        correlationId = correlationId,
        parameters = payload,
        requestType = RequestType.SET_ACCIDENT_TIME
    ) {
        implementation.setAccidentDate(correlationId, time, auth)
    }
}
