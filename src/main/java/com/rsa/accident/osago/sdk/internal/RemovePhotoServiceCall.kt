/*
 * Defers removePhoto until it is invoked, keeping the correlation id, photo params and auth info;
 * RemovePhotoCoroutine passes it as the REMOVE_PHOTO block.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

/**
 * Deferred call that removes a photo through removePhoto.
 */
internal class RemovePhotoServiceCall(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: PhotoParams,
    private val authInfo: AuthInfo
) : suspend () -> Response {
    /**
     * Protected and unprotected params both reach removePhoto unchanged; only the copy reported in
     * RemovePhotoCoroutine differs.
     */
    override suspend fun invoke() = api.implementation.removePhoto(correlationId, params, authInfo)
}
