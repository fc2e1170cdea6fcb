/*
 * Prepares a photo request by turning the params into a JSON string for the command args, then
 * runs GetPhotoSuspend through runCommand under the GET_PHOTO request type.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class GetPhotoRequest(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: PhotoParams,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Any {

        // This when expression compiles without an else branch, so these two cases cover
        // PhotoParams: protected params are serialised by the mapper, while unprotected ones are
        // only checked and logged as "{}".
        val paramsJson = when (params) {
            is ProtectedPhotoParams -> api.mapper.protectedPhotoParamsToJson(params)
            is UnprotectedPhotoParams -> {
                SchemeAdapterRegistry.requireAccidentPlace(params)
                "{}"
            }
        }

        val args = mapOf("params" to paramsJson)

        // The lambda builds a fresh GetPhotoSuspend with the original params, not the JSON string,
        // and invokes it.
        return api.runCommand(
            correlationId,
            args,
            RequestType.GET_PHOTO,
            { GetPhotoSuspend(api, correlationId, params, authInfo)() }
        )
    }
}
