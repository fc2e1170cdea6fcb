/*
 * Uploads a protected photo's bytes through api.runCommand as a CHECKED_PHOTO request, pairing
 * params.logType and the JSON form of params with the deferred uploadProtectedPhoto call.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal suspend fun uploadProtectedPhotoCall(
    index: Int,
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    params: ProtectedPhotoParams,
    info: AuthInfo,
    safetyNetAttestation: Any?,
    file: ByteArray,
): Any? {
    // Parameters recorded for this request
    val mappingMap = mapOf<String, String>(
        "type" to params.logType,
        "params" to api.mapper.protectedPhotoParamsToJson(params),
    )
    // index, the first parameter here, is passed fourth, after the file bytes; runCommand's result
    // becomes this function's result.
    return api.runCommand(correlationId, mappingMap, RequestType.CHECKED_PHOTO) {
        api.implementation.uploadProtectedPhoto(
            correlationId,
            params,
            file,
            index,
            safetyNetAttestation,
            info,
        )
    }
}
