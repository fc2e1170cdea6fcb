/*
 * Requires an active session, hands the invitation code to the QR processing handler and reports
 * success. Any failure propagates as an exception.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.Success

internal class SdkLogoutAction(
    private val handler: OsagoRequestHandler,
    private val invitationCode: String,
) {
    suspend fun run(): Success {
        handler.sessionCommand.ensureSessionActive()
        val qrHandler = handler.processQrCommand
        qrHandler.processInvitation(invitationCode)
        return Success
    }
}
