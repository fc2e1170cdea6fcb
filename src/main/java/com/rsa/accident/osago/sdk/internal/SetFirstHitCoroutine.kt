/*
 * Sets the first-impact scheme for one participant. The participant type and scheme are mapped
 * into a parameter map, which is passed to runCommand with SET_ACCIDENT_FIRST_HIT; its block calls
 * implementation.setFirstBumpScheme.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

/**
 * Установка первой точки удара
 */
internal suspend fun AccidentApiImpl.setFirstHitCoroutine(
    correlationId: CorrelationId,
    participantType: ParticipantType,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    newFirstHit: com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
): Response {
    // Only the participant type and scheme enter the map; the correlation id reaches runCommand
    // separately, and auth goes only to the block.
    val payload = mapOf(
        "participantType" to mapper.participantTypeToJson(participantType),
        "schemeType" to mapper.schemeTypeToJson(newFirstHit)
    )
    return runCommand(
        correlationId = correlationId,
        parameters = payload,
        requestType = RequestType.SET_ACCIDENT_FIRST_HIT
    ) {
        implementation.setFirstBumpScheme(correlationId, participantType, newFirstHit, auth)
    }
}
