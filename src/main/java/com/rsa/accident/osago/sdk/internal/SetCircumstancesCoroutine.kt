/*
 * Sets the chosen accident circumstances for one participant. The mapper converts the participant
 * type and the selected list into a parameter map. runCommand receives that map with
 * SET_ACCIDENT_CIRCUMSTANCES, and its block calls implementation.setCircumstances.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

/**
 * Выбор обстоятельств ДТП
 */
internal suspend fun AccidentApiImpl.setCircumstancesCoroutine(
    correlationId: CorrelationId,
    participantType: ParticipantType,
    auth: AuthInfo,
    accidentId: String,
    selected: List<com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType>
): Response {
    // accidentId and auth go only to the implementation call, not into this map, so they do not
    // appear among the parameters handed to runCommand.
    val payload = mapOf(
        "participantType" to mapper.participantTypeToJson(participantType),
        "circumstances" to mapper.circumstancesToJson(selected)
    )
    return runCommand(
        correlationId = correlationId,
        parameters = payload,
        requestType = RequestType.SET_ACCIDENT_CIRCUMSTANCES
    ) {
        implementation.setCircumstances(correlationId, selected, participantType, accidentId, auth)
    }
}
