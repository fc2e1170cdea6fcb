/*
 * Forwards the correlation id, photo params and auth info to getImage in that order and returns a
 * typed Response rather than Any.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class GetPhotoSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val params: PhotoParams,
    private val authInfo: AuthInfo
) {
    suspend operator fun invoke(): Response =
        api.implementation.getImage(correlationId, params, authInfo)
}
