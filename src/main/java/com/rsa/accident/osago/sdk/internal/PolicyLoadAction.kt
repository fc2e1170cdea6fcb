/*
 * Loads the policy named by a scanned QR code. It parses the code into series and number, fetches
 * the policy from the insurer service without an invitation code, saves it to the draft and
 * returns it wrapped for callers.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.PolicyInfo

internal class PolicyLoadAction(
    private val handler: OsagoRequestHandler,
    private val correlationId: CorrelationId,
    private val qrCode: String,
) {
    suspend fun run(): PolicyInfo {
        // Throws if no session is active, before any parsing or network call.
        handler.sessionCommand.ensureSessionActive()
        val parsedQr = InvitationQrHandler.parseQrCode(qrCode)
        val aisService = handler.aisCommand
        val policyResponse = aisService.getPolicy(
            correlationId = correlationId,
            withInvitationCode = false,
            policyNumber = parsedQr.number,
            policySeries = parsedQr.serialNumber,
        )
        val policy = policyResponse.toPublicPolicy()
        val draftService = handler.draftCommand
        draftService.savePolicy(policy)
        return PolicyInfo(policy)
    }
}
