package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.CreateDraftRequest

suspend fun ApiClient.createDraftCoroutine(
    correlationId: CorrelationId,
    request: CreateDraftRequest,
    sessionId: String,
    proposalId: String
) = dataSource.get().createDraft(correlationId, request, proposalId, sessionId)
