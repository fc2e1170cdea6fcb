/*
 * Runs REMOVE_PHOTO through runCommand. The reported params value depends on the kind of photo
 * parameters, while the RemovePhotoServiceCall block always gets the original params.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class RemovePhotoCoroutine(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: PhotoParams,
    private val authInfo: AuthInfo
) : suspend () -> Response {
    /**
     * The map is built before runCommand is called, so requireAccidentPlace runs first. Protected
     * params are reported as JSON. The when has no else branch, so adding a new PhotoParams
     * subtype stops this code from compiling.
     */
    override suspend fun invoke() = api.runCommand(
        correlationId = correlationId,
        parameters = mapOf(
            "params" to when (params) {
                is ProtectedPhotoParams -> api.mapper.protectedPhotoParamsToJson(params)
                is UnprotectedPhotoParams -> {
                    // unprotected parameters are only validated and reported as empty
                    SchemeAdapterRegistry.requireAccidentPlace(params)
                    "{}"
                }
            },
        ),
        requestType = RequestType.REMOVE_PHOTO,
        block = RemovePhotoServiceCall(
            api = api,
            correlationId = correlationId,
            params = params,
            authInfo = authInfo
        )
    )
}
