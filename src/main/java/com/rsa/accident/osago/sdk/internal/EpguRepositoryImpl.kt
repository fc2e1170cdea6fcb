/*
 * Implements EpguService by turning each call into a blocking request on EuroprotocolApi.
 * callWithToken reads a token from tokenStorage and runs the suspend call inside runBlocking, so
 * every non-suspending method blocks its caller until the call finishes. Several methods turn
 * HttpException into SdkErrorException with a method-specific code and rethrow anything else
 * unchanged. uploadFile wraps every failure, and createDraft maps only an HTTP 409. Downloads
 * arrive as temporary files that are read fully into memory and then deleted.
 */
package com.rsa.accident.osago.sdk.internal

import dagger.Lazy as ApiProvider
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite.InvitationRequest
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel
import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus
import java.io.InputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking

internal class EpguRepositoryImpl(
    internal val apiLazy: ApiProvider<EuroprotocolApi>,
    private val tokenStorage: TokenStorage,
    internal val mapper: DraftMapper
) : EpguService {

    /**
     * The token is fetched inside the same runBlocking as the block, so tokenStorage.getToken()
     * runs once per call. Exceptions from either getToken or block reach the caller unchanged.
     */
    internal fun <T> callWithToken(block: suspend (token: String) -> T): T {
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
        // The request is built with true and the person's details here, whereas createInviteCode
        // builds it with only false.
        val request = InvitationRequest(true, firstName, lastName, middleName, birthDate)
        val invite = callWithToken { token ->
            apiLazy.get().invite(correlationId, token, request)
        }
        // The link is checked before the code, so a response lacking both fails with ErrorCode
        // rather than InviteErrorCode.
        val link = invite.link ?: throw SdkErrorException(ErrorCode)
        val code = invite.code ?: throw SdkErrorException(InviteErrorCode)
        return InviteResult(code, link)
    }

    override fun createDraft(correlationId: CorrelationId, draft: Draft, attachments: List<LocalPhotoInfo>): Long {
        return try {
            val request = draft.buildCreateDraftRequest(attachments)
            // Only two-device drafts forward the invitation code; a one-device draft always sends
            // null.
            val invitationCode = if (draft.isOneDevice) null else draft.invitationCode
            val response = callWithToken { createDraftCoroutine(correlationId, request, it, invitationCode) }
            // inviteId is preferred, with orderId as the fallback. If both are null, the !! throws
            // NullPointerException, which is not a 409 and so is rethrown as is.
            response.inviteId ?: response.orderId!!
        } catch (e: Exception) {
            // Only an HttpErrorException with status 409 becomes
            // SdkErrorException(DraftErrorCode). Every other exception, including other HTTP
            // statuses, propagates unchanged.
            throw when {
                e is HttpErrorException && e.statusCode == HttpURLConnection.HTTP_CONFLICT -> SdkErrorException(
                    DraftErrorCode
                )
                else -> e
            }
        }
    }

    /**
     * This method suspends instead of blocking. The work is done by DraftFileLoader, which is
     * handed this repository together with the request parameters.
     */
    override suspend fun runScoped(
        correlationId: CorrelationId,
        attachmentId: String,
        isImage: Boolean,
        documentType: Long
    ): DraftContentModel = DraftFileLoader(this, isImage, correlationId, attachmentId, documentType).load()

    override fun createInviteCode(correlationId: CorrelationId): String {
        val request = InvitationRequest(false)
        val response = callWithToken { invite(correlationId, request, it) }
        return response.code ?: throw SdkErrorException(InviteErrorCode)
    }

    override fun deleteDraft(draftId: Long, correlationId: CorrelationId) {
        try {
            callWithToken { apiLazy.get().resetSign(draftId, correlationId, it) }
        } catch (e: Throwable) {
            // An HTTP failure here is reported with FileErrorCode, the same code confirmInvite
            // uses.
            throw when (e) {
                is HttpException -> SdkErrorException(FileErrorCode)
                else -> e
            }
        }
    }

    override fun uploadFile(draftId: Long, correlationId: CorrelationId, bytes: ByteArray, isImage: Boolean) {
        // The type code passed to SchemaImageUploadJob is 2 for images and 23 for everything else.
        val type = if (isImage) 2 else 23
        try {
            callWithToken { SchemaImageUploadJob(this, draftId, type, bytes, correlationId).run(it) }
        } catch (e: Throwable) {
            // Any throwable, HTTP or not, is replaced by UploadErrorCode, and e is not passed on.
            throw SdkErrorException(UploadErrorCode)
        }
    }

    override fun deleteInvitation(correlationId: CorrelationId, invitationCode: String) {
        try {
            callWithToken { apiLazy.get().declineDraft(correlationId, invitationCode, it) }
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
        // The status comes from DraftMapper. message carries response.status only when the mapped
        // status is REGISTERED, and statusOrderId is copied from the response.
        val status = DraftMapper.mapTwoDevicesStatus(response)
        val rejectionReason = if (status == DraftStatus.REGISTERED) response.status else null
        return DraftStatusResult(status, message = rejectionReason, pdfId = null, statusOrderId = response.orderId)
    }

    override fun updateDraft(draftId: Long, correlationId: CorrelationId) {
        try {
            callWithToken { SessionCallLambda(draftId, this, correlationId)(it) }
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(InvitationErrorCode)
                else -> e
            }
        }
    }

    override fun downloadFile(draftId: Long, correlationId: CorrelationId): ByteArray {
        val tempFile = callWithToken { apiLazy.get().downloadReport(draftId, correlationId, it) }

        // The whole file is read into memory, and use closes the stream before the file is
        // deleted.
        val result = tempFile.inputStream()
            .use { inputStream ->
                inputStream.readBytes()
            }

        tempFile.delete()
        return result
    }

    override fun confirmInvite(correlationId: CorrelationId, invitationCode: String) {
        try {
            callWithToken { apiLazy.get().approveDraft(correlationId, invitationCode, it) }
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(FileErrorCode)
                else -> e
            }
        }
    }

    override fun getOneDeviceStatus(draftId: Long, correlationId: CorrelationId): DraftStatusResult {
        val response = try {
            callWithToken { SuspendRecordWriter(correlationId, draftId, it) }
        } catch (e: Throwable) {
            throw when (e) {
                is HttpException -> SdkErrorException(StatusErrorCode)
                else -> e
            }
        }

        val status = DraftMapper.mapOneDeviceStatus(response)
        // currentStatusHistory.comment becomes the message only for REGISTERED, matching
        // getTwoDevicesStatus.
        val rejectionReason = if (status == DraftStatus.REGISTERED) response.currentStatusHistory.comment else null
        // pdfId is the id of the first attachment whose MIME type is application/pdf. It is null
        // when the list is null or contains no PDF.
        val osagoAttachmentId = response.orderAttachmentFiles?.firstOrNull { attach ->
            attach.mimeType == "application/pdf"
        }?.id

        return DraftStatusResult(
            status = status,
            message = rejectionReason,
            pdfId = osagoAttachmentId
        )
    }

    override fun downloadDocument(correlationId: CorrelationId, documentId: String): ByteArray {
        val tempFile = callWithToken { apiLazy.get().downloadDraftFile(correlationId, documentId, it) }
        // This follows the same read-then-delete order as downloadFile, using a method reference
        // to readBytes.
        val result = tempFile.inputStream().use(InputStream::readBytes)
        tempFile.delete()
        return result
    }

}
