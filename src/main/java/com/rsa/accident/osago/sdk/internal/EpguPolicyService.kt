/*
 * Creates invitations for another participant through EpguService and, for generatePdf, turns them
 * into a QR code image through QrCodeEncoder, recording the new invitation code through
 * DraftUseCase. The non-draft path asks only for an invite code and puts a JSON Invitation holding
 * it into the QR. The draft path sends the person's name and birth date, then encodes the returned
 * link. createDraft follows the draft path but returns the link instead of an image. Each path
 * calls requireInvitationCode first, then clearParticipant, then saveInvitation.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.domain.model.Invitation
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class EpguPolicyService(
    private val epguService: EpguService,
    private val moshi: Moshi,
    private val qrGeneratorService: QrCodeEncoder,
    private val draftCommand: DraftUseCase
) {

    companion object {
        /**
         * Formats birth dates as year-month-day, so 5 March 1990 becomes "1990-03-05"; Locale.ROOT
         * keeps the output independent of the device locale.
         */
        private val birthDateFormat: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT) }
    }

    /**
     * The non-draft path needs no personal data, so every name and date argument is null.
     */
    suspend fun generatePdfWithDefaults(correlationId: CorrelationId): ByteArray {
        return generatePdf(
            correlationId = correlationId,
            isDraft = false,
            lastName = null,
            firstName = null,
            middleName = null,
            birthDate = null
        )
    }

    suspend fun createDraft(
        correlationId: CorrelationId,
        lastName: String,
        firstName: String,
        middleName: String?,
        birthDate: Date
    ): String {
        // Passed as the last argument to createInvitation, and fetched before any request is sent.
        val invitationCode = draftCommand.requireInvitationCode()
        val date = birthDateFormat.format(birthDate)

        val invitation = epguService.createInvitation(
            correlationId, firstName, lastName, middleName, date, invitationCode
        )

        // Passes null here, whereas the non-draft path in generatePdf passes ParticipantType.A.
        draftCommand.clearParticipant(null)
        draftCommand.saveInvitation(invitation.code)

        return invitation.link
    }

    suspend fun generatePdf(
        correlationId: CorrelationId,
        isDraft: Boolean,
        lastName: String?,
        firstName: String?,
        middleName: String?,
        birthDate: Date?
    ): ByteArray {
        var contentToQr: String
        var invitationCode: String

        val token = draftCommand.requireInvitationCode()
        if (!isDraft) {

            invitationCode = epguService.createInviteCode(correlationId)
            val invitation = Invitation(invitationCode = invitationCode)

            val adapter = moshi.adapter(Invitation::class.java)

            draftCommand.clearParticipant(ParticipantType.A)
            // The QR payload is the JSON form of an Invitation that holds only the new code.
            contentToQr = adapter.toJson(invitation)

        } else {
            // Last name, first name and birth date are required here, while the middle name may
            // stay null; otherwise InvalidField is thrown before any request.
            if (lastName == null || firstName == null || birthDate == null) {
                throw SdkErrorException(SdkErrorCode.InvalidField)
            }

            val date = birthDateFormat.format(birthDate)
            val invitation = epguService.createInvitation(
                correlationId, firstName, lastName, middleName, date, token
            )

            draftCommand.clearParticipant(null)

            contentToQr = invitation.link
            invitationCode = invitation.code
        }

        // Runs for both branches, after the participant was cleared.
        draftCommand.saveInvitation(invitationCode)

        return qrGeneratorService.encodeQrCodeBasic(contentToQr)
    }
}
