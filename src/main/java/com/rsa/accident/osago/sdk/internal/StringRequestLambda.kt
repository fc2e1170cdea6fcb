/*
 * Defers acceptLinkQr on the QR string until the returned lambda is invoked.
 */
package com.rsa.accident.osago.sdk.internal

internal fun stringRequestLambda(
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    qr: String,
): suspend () -> Any? = { api.implementation.acceptLinkQr(correlationId, qr) }
