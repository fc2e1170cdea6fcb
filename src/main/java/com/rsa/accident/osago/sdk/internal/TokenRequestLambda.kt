/*
 * Binds an order id and correlation id into a suspend function taking an access token. Each call
 * fetches the token API from the repository's lazy holder and calls resetSign with all three
 * values.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse

internal class TokenRequestLambda(
    private val orderId: Long,
    private val repository: EpguRepositoryImpl,
    private val correlationId: CorrelationId
) : suspend (String) -> (EmptyResponse) {

    override suspend fun invoke(accessToken: String): EmptyResponse {
        val tokenApi = repository.apiLazy.get()
        return tokenApi.resetSign(orderId, correlationId, accessToken)
    }
}
