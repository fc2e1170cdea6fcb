package com.rsa.accident.osago.sdk.internal

/**
 * Reports the QR string unchanged as "params", then runs ReadPolicyServiceCall with the same
 * value.
 */
internal class ReadPolicyCoroutine(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: String
) : suspend () -> Any? {
    override suspend fun invoke() = api.runCommand(
        correlationId = correlationId,
        parameters = mapOf(
            "params" to params
        ),
        type = RequestType.READ_POLICY,
        service = ReadPolicyServiceCall(
            api = api,
            correlationId = correlationId,
            params = params
        )
    )
}
