/*
 * Runs draft creation through AccidentApiImpl.runCommand. The two flags are recorded as string
 * arguments under RequestType.CREATE_DRAFT, and a block that calls CreateDraftSuspend is handed to
 * runCommand. Calling the instance with () does all of this.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class CreateDraftCommand(
    private val api: AccidentApiImpl,
    private val correlationId: CorrelationId,
    private val authInfo: AuthInfo,
    private val createDtp: Boolean,
    private val disagreements: Boolean
) {
    /**
     * The return type is Any because the result is whatever runCommand yields.
     */
    suspend operator fun invoke(): Any {
        // Both flags are stored as strings, "true" or "false", since args holds string values.
        val args = mapOf(
            "createDTP" to createDtp.toString(),
            "disagreements" to disagreements.toString()
        )

        // Note the parameter order: CreateDraftSuspend takes disagreements before createDtp, the
        // reverse of this class's constructor.
        return api.runCommand(
            correlationId,
            args,
            RequestType.CREATE_DRAFT,
            { CreateDraftSuspend(api, correlationId, authInfo, disagreements, createDtp)() }
        )
    }
}
