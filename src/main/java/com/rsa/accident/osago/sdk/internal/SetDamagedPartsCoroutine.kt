package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

/**
 * Установка повреждённых деталей
 */
internal suspend fun AccidentApiImpl.setDamagedPartsCoroutine(
    correlationId: CorrelationId,
    participantType: ParticipantType,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    newDamarged: List<com.rsa.accident.osago.sdk.publicclasses.references.DetailType>
): JsonElement {
    // The "damage" entry holds the mapped list; an empty newDamarged list goes through mapDamage
    // unchanged.
    val payload = mapOf(
        "participantType" to getMapper().map(participantType),
        "damage" to getMapper().mapDamage(newDamarged)
    )
    return runCommand(
        correlationId = correlationId,
        payload = payload,
        requestType = RequestType.SET_ACCIDENT_DAMAGED_PARTS
    ) {
        // The argument order differs from setFirstBumpScheme: the parts list comes before
        // participantType.
        impl.setDamage(correlationId, newDamarged, participantType, auth)
    }
}
