/*
 * Sends a participant's policy number and serial number through api.runCommand as a
 * SET_POLICY_INFO request, pairing a string map of the same inputs with the deferred setPolicyInfo
 * call.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal suspend fun checkDocumentCall(
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    type: ParticipantType,
    info: AuthInfo,
    number: String,
    serialNumber: String,
    generateQr: Boolean,
): Any? {
    // Parameters recorded for this request
    val mappingMap = mapOf<String, String>(
        "participantType" to api.mapper.participantTypeToJson(type),
        "number" to number,
        "serialNumber" to serialNumber,
        "generateQR" to generateQr.toString(),
    )
    // setPolicyInfo reaches runCommand only as a lambda, taking generateQr before serialNumber;
    // runCommand's result becomes this function's result.
    return api.runCommand(correlationId, mappingMap, RequestType.SET_POLICY_INFO) {
        api.implementation.setPolicyInfo(
            correlationId,
            type,
            number,
            generateQr,
            serialNumber,
            info
        )
    }
}
