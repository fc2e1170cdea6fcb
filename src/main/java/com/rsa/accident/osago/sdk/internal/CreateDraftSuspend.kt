package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Response

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class CreateDraftSuspend(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val disagreements: Boolean,
    private val createDtp: Boolean
) {
    /**
     * The constructor takes disagreements before createDtp, and that is the order createDraft
     * receives them.
     */
    suspend operator fun invoke(): Response =
        api.implementation.createDraft(
            correlationId,
            disagreements,
            createDtp,
            authInfo
        )
}
