/*
 * Runs an auth-related block while holding the handler's mutex, so calls on one handler never
 * overlap. Any Exception is mapped by ErrorMapper, passed to handleRsaErrors, and then returned.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import kotlinx.coroutines.sync.withLock

internal suspend fun OsagoRequestHandler.authRequest(
    correlationId: CorrelationId,
    authInfo: AuthInfo? = null,
    block: suspend () -> Response
) = mutex.withLock {
    try {
        // Auth info is stored before block runs, so block already sees it.
        authInfo?.let {
            authInfoProcessor.storeAuthInfo(it)
        }
        block()
    } catch (e: Exception) {
        val mapped = ErrorMapper.toError(e)
        handleRsaErrors(mapped, correlationId, e)
        mapped
    }
}
