package com.rsa.accident.osago.sdk.internal

internal class SessionCallLambda(
    private val timeout: Long,
    private val store: EpguRepositoryImpl,
    private val params: CorrelationId
) {
    suspend operator fun invoke(rpcCallParams: String): Result<String> {
        // The api is fetched on every call rather than at construction, so building this object
        // never forces the lazy value.
        val resolvedApi = store.apiLazy.get()
        return resolvedApi.send(timeout, params, rpcCallParams)
    }
}
