package com.rsa.accident.osago.sdk.internal

/**
 * Установка адреса ДТП
 */
internal suspend fun AccidentApiImpl.setAccidentTextCallCoroutine(
    correlationId: CorrelationId,
    address: String,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
): JsonElement {
    // Unlike the other setters, this call skips runCommand, so it builds no payload and sends no
    // RequestType.
    return impl.setAccidentAddress(correlationId, address, auth)
}
