/*
 * Wraps acceptDraft in a suspend lambda; nothing runs until the returned lambda is invoked.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal fun authLambda(
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    info: AuthInfo,
): suspend () -> Any? = { api.implementation.acceptDraft(correlationId, info) }
