/*
 * Wraps uploadUnprotectedPhoto in a lambda returning Response, so the upload starts only on
 * invocation; unlike the protected upload, no runCommand call or parameter map is involved, and
 * index moves to fourth argument.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal fun unprotectedPhotoLambda(
    index: Int,
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    params: UnprotectedPhotoParams,
    info: AuthInfo,
    safetyNetAttestation: Any?,
    file: ByteArray,
): suspend () -> Response = {
    api.implementation.uploadUnprotectedPhoto(
        correlationId,
        params,
        file,
        index,
        safetyNetAttestation,
        info,
    )
}
