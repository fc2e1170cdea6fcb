/*
 * Runs READ_POLICY through runCommand, reporting the raw params string under the key params and
 * passing a ReadPolicyServiceCall that sends the same string as the QR code text.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

internal class ReadPolicyCoroutine(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: String
) : suspend () -> Response {
    override suspend fun invoke() = api.runCommand(
        correlationId = correlationId,
        parameters = mapOf(
            "params" to params
        ),
        requestType = RequestType.READ_POLICY,
        block = ReadPolicyServiceCall(
            api = api,
            correlationId = correlationId,
            params = params
        )
    )
}
