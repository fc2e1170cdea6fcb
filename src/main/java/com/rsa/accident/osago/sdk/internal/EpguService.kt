/*
 * Declares the draft operations run against EPGU, each tagged with a CorrelationId. Draft calls
 * identify the draft by a Long draftId, while invitation calls take a String invitationCode.
 * Status comes in two forms, getOneDeviceStatus by draftId and getTwoDevicesStatus by invitation
 * code, and both give a DraftStatusResult. Only runScoped is suspend, so it alone must be called
 * from a coroutine; the rest return their results directly.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel

/**
 * Черновик извещения на ЕПГУ: создание, приглашение второго участника, подписание, статус и
 * документы.
 */
internal interface EpguService {
    /**
     * middleName is the only nullable name field, and birthDate is passed as a String rather than
     * a date type.
     */
    fun createInvitation(
        correlationId: CorrelationId,
        firstName: String,
        lastName: String,
        middleName: String?,
        birthDate: String,
        userId: String
    ): InviteResult

    /** Sends the draft with its photos and returns the order id. */
    fun createDraft(correlationId: CorrelationId, draft: Draft, attachments: List<LocalPhotoInfo>): Long

    /** Reads the draft content together with its accident scheme. */
    suspend fun runScoped(
        correlationId: CorrelationId,
        attachmentId: String,
        isImage: Boolean,
        documentType: Long
    ): DraftContentModel

    fun createInviteCode(correlationId: CorrelationId): String

    fun deleteDraft(draftId: Long, correlationId: CorrelationId)

    fun uploadFile(draftId: Long, correlationId: CorrelationId, bytes: ByteArray, isImage: Boolean)

    fun deleteInvitation(correlationId: CorrelationId, invitationCode: String)

    fun getTwoDevicesStatus(correlationId: CorrelationId, invitationCode: String): DraftStatusResult

    fun updateDraft(draftId: Long, correlationId: CorrelationId)

    fun downloadFile(draftId: Long, correlationId: CorrelationId): ByteArray

    fun confirmInvite(correlationId: CorrelationId, invitationCode: String)

    fun getOneDeviceStatus(draftId: Long, correlationId: CorrelationId): DraftStatusResult

    fun downloadDocument(correlationId: CorrelationId, documentId: String): ByteArray
}
