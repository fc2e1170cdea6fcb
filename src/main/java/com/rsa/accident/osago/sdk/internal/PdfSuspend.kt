/*
 * Keeps a correlation id and auth info and, when invoked, returns whatever getPdf yields for them,
 * typed as Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class PdfSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any = api.implementation.getPdf(correlationId, authInfo)
}
