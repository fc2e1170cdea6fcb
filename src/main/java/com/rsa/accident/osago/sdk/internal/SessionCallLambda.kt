/*
 * Sends the invitation for one fixed draft through the repository's lazily obtained API, with the
 * access token supplied only at call time.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse

internal class SessionCallLambda(
    private val draftId: Long,
    private val repository: EpguRepositoryImpl,
    private val correlationId: CorrelationId
) {
    /**
     * The API is resolved on each invocation rather than at construction, and any exception from
     * sendInvitation reaches the caller.
     */
    suspend operator fun invoke(accessToken: String): EmptyResponse {
        val resolvedApi = repository.apiLazy.get()
        return resolvedApi.sendInvitation(draftId, correlationId, accessToken)
    }
}
