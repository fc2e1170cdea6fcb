/*
 * Builds a free-photo command: the unprotected params are checked by requireAccidentPlace, and the
 * command args carry only their log type plus an empty params object.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class FreePhotoSuspend(
    private val params: UnprotectedPhotoParams,
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val bytes: ByteArray,
    private val index: Int,
    private val extra: Any?,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any {
        val type = params.logType
        // Unprotected params are only checked; they are logged as an empty JSON object
        SchemeAdapterRegistry.requireAccidentPlace(params)

        // Params are logged as the literal "{}", so none of their field values reach the args map.
        val args = mapOf("type" to type, "params" to "{}")


        // The lambda from unprotectedPhotoLambda receives index, params, extra and bytes, and
        // runCommand runs it under FREE_PHOTO.
        return api.runCommand(
            correlationId,
            args,
            RequestType.FREE_PHOTO,
            unprotectedPhotoLambda(index, api, correlationId, params, authInfo, extra, bytes)
        )
    }
}
