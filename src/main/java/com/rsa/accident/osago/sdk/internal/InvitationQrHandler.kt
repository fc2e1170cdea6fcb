/*
 * Handles invitation QR payloads and policy QR codes. A scanned invitation is parsed and stored in
 * the draft, and participant B is cleared first. A policy's QR bytes come from its series and
 * number joined after a fixed prefix. parseQrCode strips that prefix again and splits the rest
 * back into series and number.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.domain.model.Invitation
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

internal class InvitationQrHandler(
    private val moshi: Moshi,
    private val draftCommand: DraftUseCase,
    private val qrGeneratorService: QrCodeEncoder
) {
    /**
     * A parse failure and a null result from fromJson both end as WRONG_QR, because the !! runs
     * inside the try.
     */
    suspend fun processInvitation(invitationJson: String) {
        val invitation = try {
            moshi.adapter(Invitation::class.java)
                .fromJson(invitationJson)!!
        } catch (e: Exception) {
            throw SdkErrorException(WRONG_QR)
        }

        // Participant B is cleared before the invitation code is saved.
        draftCommand.clearParticipant(ParticipantType.B)
        draftCommand.saveInvitation(invitation.invitationCode)
    }

    fun generateQrBytes(policy: PolicyModel) : ByteArray {
        // Any Throwable from the encoder becomes QR_GENERATION_ERROR.
        return try {
           val qrString = "https://dkbm-web.autoins.ru/dkbm-web-1.0/qr.htm?id=${policy.serialNumber}${policy.number}"
           qrGeneratorService.encodeQrCode(qrString)
        } catch (t: Throwable) {
            throw SdkErrorException(QR_GENERATION_ERROR)
        }
    }

    companion object {

        private const val AIS_QR_REG_PATTERN = "https://dkbm-web.autoins.ru/dkbm-web-1.0/qr.htm?id="

        /**
         * Every occurrence of the prefix is removed, and the rest must be exactly 13 characters:
         * "ABC1234567890" gives series "ABC" and number "1234567890".
         */
        fun parseQrCode(qrCodeString: String): PolicyIdentificator {
            val code = try {
                qrCodeString.replace(AIS_QR_REG_PATTERN, "")
            } catch (e: Exception) {
                throw SdkErrorException(WRONG_QR)
            }

            if (code.length != 13) {
                throw SdkErrorException(WRONG_QR)
            }

            val serialNumber = try {
                code.substring(0..2)
            } catch (e: Exception) {
                throw SdkErrorException(WRONG_QR)
            }
            val number = try {
                code.substring(3 until code.length)
            } catch (e: Exception) {
                throw SdkErrorException(WRONG_QR)
            }

            return PolicyIdentificator(serialNumber, number)
        }

    }
}
