/*
 * Wraps a getDraftContent request as a suspend function with no arguments, and returns its untyped
 * result as Any?.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class AuthInfoServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) : suspend () -> Any? {
    override suspend fun invoke() = api.implementation.getDraftContent(correlationId, authInfo)
}
