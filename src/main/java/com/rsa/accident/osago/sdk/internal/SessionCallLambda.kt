package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse

internal class SessionCallLambda(
    private val timeout: Long,
    private val store: EpguRepositoryImpl,
    private val params: CorrelationId
) {
    suspend operator fun invoke(rpcCallParams: String): EmptyResponse {
        // The api is fetched on every call rather than at construction, so building this object
        // never forces the lazy value.
        val resolvedApi = store.apiLazy.get()
        return resolvedApi.sendInvitation(timeout, params, rpcCallParams)
    }
}
