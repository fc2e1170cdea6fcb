/*
 * Contract of the draft store. Every operation is a suspend function, so callers run it from a
 * coroutine, and nothing here fixes how values are kept. Many saves take the ParticipantType they
 * belong to, so one draft can hold data for each side of the accident, while other saves cover
 * fields of the whole draft. Photo records are addressed by photo id and can carry a local path
 * and a server guid.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.DraftState
import com.rsa.accident.osago.sdk.internal.domain.model.InitialImpact
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import java.util.Date

/**
 * Хранилище черновика ДТП и его фотографий на устройстве.
 */
internal interface DraftRepository {
    /** Идентификатор пользователя АИС; null removes it. */
    suspend fun setUserId(userId: String?)

    suspend fun getDraftState(): DraftState

    suspend fun getScannedPolicy(): PolicyModel?

    suspend fun getUserId(): String?

    /** Saves the photo record, replacing one with the same photo id. */
    suspend fun savePhotoInfo(photoInfo: LocalPhotoInfo)

    /**
     * Path first, then photo id, the same order as setServerGuid. Both are String, so swapped
     * arguments still compile.
     */
    suspend fun updateLocalPhotoPath(photoPath: String, photoId: String)

    /** Stores the server id of an uploaded photo; does nothing for an unknown photo id. */
    suspend fun setServerGuid(serverGuid: String, photoId: String)

    suspend fun deletePhoto(photoId: String)

    suspend fun saveWitnesses(witness1: Witness?, witness2: Witness?)

    /**
     * Returns a non-null Draft, unlike getScannedPolicy, getUserId and getPdfId, which may return
     * null.
     */
    suspend fun loadDraft(): Draft

    /**
     * Returns the concrete ArrayList type, so callers get a mutable list.
     */
    suspend fun loadLocalPhotos(): ArrayList<LocalPhotoInfo>

    suspend fun saveSdkInitTime(initTime: Long)

    /**
     * The participant type comes first here and in savePolicy, but second in saveCarOwnerInfo and
     * saveDamages.
     */
    suspend fun saveAdditionalInfo(participantType: ParticipantType, additionalInfo: AdditionalInfo)

    suspend fun saveCarOwnerInfo(carOwnerInfo: CarOwnerInfo, participantType: ParticipantType)

    suspend fun saveCircumstances(
        circumstances: List<CircumstanceType>,
        type: ParticipantType,
        accidentAddress: String,
    )

    suspend fun saveDamages(damageCoordinates: List<DetailType>, type: ParticipantType)

    suspend fun saveInitialImpact(initialImpact: InitialImpact)

    suspend fun saveOwnerInfo(ownerInfo: OwnerInfo)

    suspend fun savePolicy(participantType: ParticipantType, policy: PolicyModel)

    /** Роль этого устройства; null means the whole accident is filled in on this device. */
    suspend fun saveParticipantType(type: ParticipantType?)

    suspend fun saveLocation(address: String, location: LocationDescriptor)

    suspend fun saveDraftState(draftState: DraftState)

    suspend fun savePolicyModel(policyModel: PolicyModel)

    suspend fun saveOrderId(orderId: Long?)

    suspend fun getStatusOrderId(): Long?

    suspend fun saveInvitationCode(participantCode: String)

    suspend fun saveAccidentDate(accidentDate: Date)

    suspend fun saveDisagreements(disagreements: Boolean)

    suspend fun clearDraft()

    suspend fun saveOrderIdValue(dtpNumber: Long?)

    suspend fun saveDtpNumber(pdfId: String)

    /**
     * Takes a non-null Long, yet getStatusOrderId returns Long?, so a read can still find no
     * value.
     */
    suspend fun saveStatusOrderId(statusOrderId: Long)

    suspend fun getPdfId(): String?

    suspend fun savePdfId(pdfId: String)
}
