package com.rsa.accident.osago.sdk.internal

internal class TokenRequestLambda(
    private val timeoutMillis: Long,
    private val tokenProvider: EpguRepositoryImpl,
    private val payload: CorrelationId
) : suspend (String) -> (EpguTokenResponse) {

    override suspend fun invoke(input: String): EpguTokenResponse {
        // The API is obtained on every invocation, not when this lambda is built.
        val tokenApi = tokenProvider.apiLazy.get()
        return tokenApi.requestToken(timeoutMillis, payload, input)
    }
}
