package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

internal suspend fun setOwnerCall(
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    type: ParticipantType,
    info: AuthInfo,
    owner: Owner,
): Any? {
    // Parameters recorded for this request
    val params = mapOf<String, Any?>(
        "params" to api.mapper.mapOwner(owner),
        "participantType" to api.mapper.mapParticipantType(type),
    )
    // The record gets the mapped owner and participant type; the call below receives the unmapped
    // objects.
    return runCommand(api, correlationId, params, RequestType.RSA_SET_OWNER) {
        // Argument order differs from this function's own: owner before type.
        api.implementation.setOwner(correlationId, owner, type, info)
    }
}
