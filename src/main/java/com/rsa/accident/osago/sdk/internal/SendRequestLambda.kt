package com.rsa.accident.osago.sdk.internal

internal class SendRequestLambda(
    private val serviceHolder: EpguRepositoryImpl,
    private val request: CorrelationId,
    private val authToken: String
) : suspend (String) -> EpguResponse<CheckResponse> {

    /**
     * The API instance is taken at call time, so the same lambda can be reused with different
     * inputs.
     */
    override suspend fun invoke(input: String): EpguResponse<CheckResponse> =
        serviceHolder.apiLazy.get().sendRequest(request, authToken, input)

}
