/*
 * Captures a correlation id and auth info at construction; each invoke forwards both, in that
 * order, to getDraftStatus and returns the result as Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class DraftStatusSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any = api.implementation.getDraftStatus(correlationId, authInfo)
}
