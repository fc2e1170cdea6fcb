/*
 * Sets the witness block. Each of up to two witnesses is mapped into a parameter map for
 * runCommand under SET_ACCIDENT_WITNESS_INFO, and the block calls implementation.addWitnesses.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

/**
 * Установка содержимого блока свидетели
 */
internal suspend fun AccidentApiImpl.setWitnessInfoCoroutine(
    correlationId: CorrelationId,
    auth: com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo,
    firstWitness: com.rsa.accident.osago.sdk.publicclasses.model.Witness?,
    secondWitness: com.rsa.accident.osago.sdk.publicclasses.model.Witness?
): Response {
    // A missing witness becomes the four-letter string "null", not a JSON null. The implementation
    // receives the nullable Witness objects rather than the masked JSON.
    val payload = mapOf(
        "first" to (if (firstWitness != null) mapper.maskedWitnessToJson(firstWitness) else "null"),
        "second" to (if (secondWitness != null) mapper.maskedWitnessToJson(secondWitness) else "null")
    )
    return runCommand(
        correlationId = correlationId,
        parameters = payload,
        requestType = RequestType.SET_ACCIDENT_WITNESS_INFO
    ) {
        implementation.addWitnesses(correlationId, firstWitness, secondWitness, auth)
    }
}
