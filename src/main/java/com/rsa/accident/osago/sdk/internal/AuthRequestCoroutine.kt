package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import kotlinx.coroutines.sync.withLock

internal suspend fun OsagoRequestHandlerImpl.authRequest(
    correlationId: CorrelationId,
    authInfo: AuthInfo? = null,
    block: suspend () -> Response
) = authMutex.withLock {
    try {
        authInfo?.let {
            authInfoProcessor.storeAuthInfo(it)
        }
        // A thrown exception is mapped and returned as the response instead of propagating.
        block()
    } catch (e: Exception) {
        val mapped = errorMapper.map(e)
        handleRsaErrors(mapped, correlationId, e)
        touch()
        mapped
    }
}
