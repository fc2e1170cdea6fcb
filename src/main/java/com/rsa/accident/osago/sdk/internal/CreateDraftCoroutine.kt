/*
 * Creates a draft through the API taken from apiLazy. The call takes proposalId before sessionId,
 * which is the reverse of this function's parameter order.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.CreateDraftRequest

internal suspend fun EpguRepositoryImpl.createDraftCoroutine(
    correlationId: CorrelationId,
    request: CreateDraftRequest,
    sessionId: String,
    proposalId: String?
) = apiLazy.get().createDraft(correlationId, request, proposalId, sessionId)
