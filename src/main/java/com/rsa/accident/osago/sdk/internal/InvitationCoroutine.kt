/*
 * Sends an invitation through the API taken from apiLazy, passing the correlation id and session
 * id ahead of the request body.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite.InvitationRequest

internal suspend fun EpguRepositoryImpl.invite(correlationId: CorrelationId, invitationRequest: InvitationRequest, sessionId: String) =
    apiLazy.get().invite(correlationId, sessionId, invitationRequest)
