package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse

internal class TokenRequestLambda(
    private val timeoutMillis: Long,
    private val tokenProvider: EpguRepositoryImpl,
    private val payload: CorrelationId
) : suspend (String) -> (EmptyResponse) {

    override suspend fun invoke(input: String): EmptyResponse {
        // The API is obtained on every invocation, not when this lambda is built.
        val tokenApi = tokenProvider.apiLazy.get()
        return tokenApi.resetSign(timeoutMillis, payload, input)
    }
}
