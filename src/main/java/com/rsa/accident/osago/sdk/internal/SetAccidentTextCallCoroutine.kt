/*
 * Sets the accident address by passing correlation id, address and auth straight to
 * implementation.setAccidentAddress, with no runCommand wrapper or parameter map.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

/**
 * Установка адреса ДТП
 */
internal suspend fun AccidentApiImpl.setAccidentTextCallCoroutine(
    correlationId: CorrelationId,
    address: String,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
): Response {
    return implementation.setAccidentAddress(correlationId, address, auth)
}
