package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Success

internal class SdkLogoutAction(
    private val handler: OsagoRequestHandler,
    private val invitationCode: String,
) {
    /**
     * Fails with SESSION_NOT_ACTIVE before the invitation is touched; the invitation code is
     * processed only inside an active session.
     */
    suspend fun run(): Success {
        handler.getSessionCommand().ensureSessionActive()
        val qrHandler = handler.getProcessQrCommand()
        qrHandler.processInvitation(invitationCode)
        return Success
    }
}
