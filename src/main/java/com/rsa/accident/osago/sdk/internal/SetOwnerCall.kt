/*
 * Submits owner data for one participant through api.runCommand as an RSA_SET_OWNER request, with
 * the owner and participant type turned into JSON strings by api.mapper for the map.
 */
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
    val params = mapOf<String, String>(
        "params" to api.mapper.ownerToJson(owner),
        "participantType" to api.mapper.participantTypeToJson(type),
    )
    // setOwner reaches runCommand as a lambda, with owner before type; runCommand's result becomes
    // this function's result.
    return api.runCommand(correlationId, params, RequestType.RSA_SET_OWNER) {
        api.implementation.setOwner(correlationId, owner, type, info)
    }
}
