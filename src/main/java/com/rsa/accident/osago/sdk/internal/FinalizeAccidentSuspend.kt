/*
 * Stores a correlation id and auth info, and each invoke passes them to finalizeAccident,
 * returning that result typed as Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class FinalizeAccidentSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any =
        api.implementation.finalizeAccident(correlationId, authInfo)
}
