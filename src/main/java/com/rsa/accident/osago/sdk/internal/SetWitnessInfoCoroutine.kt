package com.rsa.accident.osago.sdk.internal

/**
 * Установка содержимого блока свидетели
 */
internal suspend fun AccidentApiImpl.setWitnessInfoCoroutine(
    correlationId: CorrelationId,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    firstWitness: com.rsa.accident.osago.sdk.publicclasses.model.Witness?,
    secondWitness: com.rsa.accident.osago.sdk.publicclasses.model.Witness?
): JsonElement {
    // Both keys are always present; an absent witness is stored as a null value rather than
    // dropping the key.
    val payload = mapOf(
        "first" to (if (firstWitness != null) getMapper().map(firstWitness) else null),
        "second" to (if (secondWitness != null) getMapper().map(secondWitness) else null)
    )
    return runCommand(
        correlationId = correlationId,
        payload = payload,
        requestType = RequestType.SET_ACCIDENT_WITNESS_INFO
    ) {
        // The nullable witnesses are passed to impl as they are, so impl receives the nulls.
        impl.addWitnesses(correlationId, firstWitness, secondWitness, auth)
    }
}
