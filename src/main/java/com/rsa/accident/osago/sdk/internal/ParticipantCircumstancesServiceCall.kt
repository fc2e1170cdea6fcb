/*
 * Defers a setCircumstances request for one participant until it is invoked, keeping the free-text
 * circumstance and the list of circumstance types.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType

internal class ParticipantCircumstancesServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val participantType: ParticipantType,
    private val authInfo: AuthInfo,
    private val circumstance: String,
    private val circumstances: List<CircumstanceType>
) : suspend () -> Response {
    /**
     * The single circumstance string is sent as the description and the CircumstanceType list as
     * circumstances; an empty list is forwarded as it is, with no check here.
     */
    override suspend fun invoke() = api.implementation.setCircumstances(
        correlationId = correlationId,
        circumstances = circumstances,
        participantType = participantType,
        description = circumstance,
        authInfo = authInfo
    )
}
