/*
 * Binds a correlation id and auth info; invoking it calls checkServices with them and hands back
 * whatever that call returns, typed as Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class EntryCallSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any = api.implementation.checkServices(correlationId, authInfo)
}
