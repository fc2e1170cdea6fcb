/*
 * Records damaged parts for one participant. The mapper turns the participant type and detail list
 * into a parameter map for runCommand under SET_ACCIDENT_DAMAGED_PARTS, and the block calls
 * implementation.setDamage.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

/**
 * Установка повреждённых деталей
 */
internal suspend fun AccidentApiImpl.setDamagedPartsCoroutine(
    correlationId: CorrelationId,
    participantType: ParticipantType,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    newDamarged: List<com.rsa.accident.osago.sdk.publicclasses.references.DetailType>
): Response {
    // The map stores the detail ids under the key "damage", while the implementation receives the
    // DetailType list itself rather than the ids.
    val payload = mapOf(
        "participantType" to mapper.participantTypeToJson(participantType),
        "damage" to mapper.detailIdsToJson(newDamarged)
    )
    return runCommand(
        correlationId = correlationId,
        parameters = payload,
        requestType = RequestType.SET_ACCIDENT_DAMAGED_PARTS
    ) {
        implementation.setDamage(correlationId, newDamarged, participantType, auth)
    }
}
