package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

/**
 * Deferred call reading a policy from the raw QR parameter string.
 */
internal class ReadPolicyServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: String
) : suspend () -> Response {
    override suspend fun invoke() = api.implementation.readPolicyByQr(
        correlationId = correlationId,
        qrCodeString = params
    )
}
