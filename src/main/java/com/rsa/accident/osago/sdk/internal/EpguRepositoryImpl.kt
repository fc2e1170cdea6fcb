package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite.InvitationRequest
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus
import java.io.InputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

internal class EpguRepositoryImpl(
    private val apiLazy: ApiProvider<ApiClient>,
    private val tokenStorage: TokenStorage,
    private val mapper: DraftMapper
) : EpguService {

    /**
     * Blocks the calling thread until the suspend call finishes, using the token stored at call
     * time.
     */
    private fun <T> callWithToken(block: suspend (token: String) -> T): T {
        return runBlocking {
            block(tokenStorage.getToken())
        }
    }

    override fun createInvitation(
        correlationId: CorrelationId,
        firstName: String,
        lastName: String,
        middleName: String?,
        birthDate: String,
        userId: String
    ): InviteResult {
        val request = InvitationRequest(true, firstName, lastName, middleName, birthDate)
        val invite = callWithToken { token ->
            apiLazy.get().sendInvitation(correlationId, token, request)
        }
        // A missing link and a missing code map to different error codes.
        val link = invite.link ?: throw SdkErrorException(ErrorCode)
        val code = invite.code ?: throw SdkErrorException(InviteErrorCode)
        return InviteResult(code, link)
    }

    override fun createDraft(correlationId: CorrelationId, draft: Draft, attachments: List<Any>): Long {
        return try {
            val request = draft.buildCreateDraftRequest(attachments)
            // An invitation code is sent only for two-device drafts.
            val invitationCode = if (draft.isOneDevice) null else draft.invitationCode
            val response = callWithToken(CreateDraftCoroutine(this, correlationId, request, invitationCode))
            // Prefers inviteId; when both are null the non-null assertion throws, which the catch
            // below rethrows unchanged.
            response.inviteId ?: response.orderId!!
        } catch (e: Exception) {
            throw when {
                // 409 Conflict becomes DraftErrorCode; every other failure propagates as-is.
                e is HttpErrorException && e.statusCode == HttpURLConnection.HTTP_CONFLICT -> SdkErrorException(
                    DraftErrorCode
                )
                else -> e
            }
        }
    }

    override suspend fun runScoped(
        correlationId: CorrelationId,
        attachmentId: String,
        isImage: Boolean,
        documentType: Long
    ): Any = coroutineScope(DraftFileLoader(this, isImage, correlationId, attachmentId, documentType))

    override fun createInviteCode(correlationId: CorrelationId): String {
        val request = InvitationRequest(false)
        val response = callWithToken(InvitationCoroutine(this, correlationId, request))
        return response.code ?: throw SdkErrorException(InviteErrorCode)
    }

    override fun deleteDraft(draftId: Long, correlationId: CorrelationId) {
        try {
            callWithToken(SessionRequestLambda(draftId, this, correlationId))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(FileErrorCode)
                else -> e
            }
        }
    }

    override fun uploadFile(draftId: Long, correlationId: CorrelationId, bytes: ByteArray, isImage: Boolean) {
        // Image uploads use type 2, all other files type 23.
        val type = if (isImage) 2 else 23
        try {
            callWithToken(SchemaImageUploadJob(this, draftId, type, bytes, correlationId))
        } catch (e: Throwable) {
            // Any failure, including non-HTTP ones, becomes UploadErrorCode.
            throw SdkErrorException(UploadErrorCode)
        }
    }

    override fun deleteInvitation(correlationId: CorrelationId, invitationCode: String) {
        try {
            callWithToken(DeleteInvitationCoroutine(this, correlationId, invitationCode))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(InvitationErrorCode)
                else -> e
            }
        }
    }

    override fun getTwoDevicesStatus(correlationId: CorrelationId, invitationCode: String): DraftStatusResult {
        val response = try {
            callWithToken(SendRequestLambda(this, correlationId , invitationCode))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(StatusErrorCode)
                else -> e
            }
        }
        val status = mapper.mapTwoDevicesStatus(response)
        // The rejection reason is taken only when the mapped status is REGISTERED.
        val rejectionReason = if (status == DraftStatus.REGISTERED) response.status else null
        return DraftStatusResult(status, rejectionReason = rejectionReason, osagoAttachmentId = null, osagoId = response.orderId)
    }

    override fun updateDraft(draftId: Long, correlationId: CorrelationId) {
        try {
            callWithToken(SessionCallLambda(draftId, this, correlationId))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(InvitationErrorCode)
                else -> e
            }
        }
    }

    override fun downloadFile(draftId: Long, correlationId: CorrelationId): ByteArray {
        val tempFile = callWithToken(
                DownloadFileCoroutine(
                    draftId,
                    this,
                    correlationId
                )
            )

        val result = tempFile.inputStream()
            .use { inputStream ->
                inputStream.readBytes()
            }

        // The temp file is removed only after a full read; if reading throws it stays on disk.
        tempFile.delete()
        return result
    }

    override fun confirmInvite(correlationId: CorrelationId, invitationCode: String) {
        try {
            callWithToken(StringRequestLambda(this, correlationId, invitationCode))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(FileErrorCode)
                else -> e
            }
        }
    }

    override fun getOneDeviceStatus(draftId: Long, correlationId: CorrelationId): DraftStatusResult {
        val response = try {
            callWithToken(SuspendRecordWriter(draftId, this, correlationId))
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(StatusErrorCode)
                else -> e
            }
        }

        val status = mapper.mapOneDeviceStatus(response)
        val rejectionReason = if (status == DraftStatus.REGISTERED) response.currentStatusHistory.comment else null
        // The first PDF attachment is reported; null if there is none or the list is null.
        val osagoAttachmentId = response.orderAttachmentFiles?.firstOrNull { attach ->
            attach.mimeType == "application/pdf"
        }?.id

        return DraftStatusResult(
            status = status,
            rejectionReason = rejectionReason,
            osagoAttachmentId = osagoAttachmentId
        )
    }

    override fun downloadDocument(correlationId: CorrelationId, documentId: String): ByteArray {
        val tempFile = callWithToken(
            DownloadDocumentCoroutine(
                this,
                correlationId,
                documentId
            )
        )
        val result = tempFile.inputStream().use(InputStream::readBytes)
        tempFile.delete()
        return result
    }

}
