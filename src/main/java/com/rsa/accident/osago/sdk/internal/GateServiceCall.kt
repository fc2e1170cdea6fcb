/*
 * Wraps sendNotice as a suspend function with no arguments, so the request can be stored and run
 * later with the correlation id and auth info it holds.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class GateServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo
) : suspend () -> Response {
    override suspend fun invoke() = api.implementation.sendNotice(correlationId, authInfo)
}
