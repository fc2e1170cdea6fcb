/*
 * Runs the set-additional-data request through runCommand under the caller's correlation id. It
 * passes a parameter map built from the arguments together with a block that calls
 * implementation.setAdditionalData with all of them.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate

internal suspend fun AccidentApiImpl.setAdditionalDataJob(
    correlationId: CorrelationId,
    vehicleId: ParticipantType,
    registerNumber: VehicleCertificate,
    ownerName: String?,
    isInsured: Boolean?,
    informationText: String?,
    authInfo: AuthInfo,
) {
    // Nullable values go through string templates, so a null owner name, insurance flag or
    // description appears as the text "null" rather than being left out.
    val params = mapOf(
        "participantType" to mapper.participantTypeToJson(vehicleId),
        "vehicleCertificate" to mapper.vehicleCertificateToJson(registerNumber),
        "driverOwnership" to "$ownerName",
        "policyDamageInsured" to "$isInsured",
        "accidentDescription" to "$informationText"
    )

    runCommand(correlationId, params, RequestType.SET_ADDITIONAL_DATA) {
        implementation.setAdditionalData(correlationId, vehicleId, registerNumber, ownerName, isInsured, informationText, authInfo)
    }
}
