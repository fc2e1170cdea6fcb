package com.rsa.accident.osago.sdk.internal

import android.net.Uri

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

/**
 * Deferred: useAccidentSchemePhoto runs only when the returned lambda is invoked.
 */
internal fun photoUriLambda(
    api: AccidentApiImpl,
    correlationId: CorrelationId,
    uri: Uri,
    info: AuthInfo,
): suspend () -> Any? = { api.implementation.useAccidentSchemePhoto(correlationId, uri, info) }
