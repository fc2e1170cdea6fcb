/*
 * Manages a local accident-report draft and its exchange with remote services. Save methods
 * validate input through epguValidator where a check exists and write through draftRepository;
 * most of them first call checkDraftNotComplete, so edits throw once the stored state is COMPLETE.
 * Remote calls load the draft and branch on isOneDevice: one-device drafts are addressed by
 * orderId, two-device drafts by invitationCode. refreshDraftStatus sets the state to COMPLETE when
 * the server reports SENT_TO_REGISTRATE, and that is the state getDraftDocument requires. Photos
 * exist both as repository records and as stored files, and each deletion here removes both.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.DraftState
import com.rsa.accident.osago.sdk.internal.domain.model.InitialImpact
import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.internal.domain.model.draft.CarOwnerInfo
import com.rsa.accident.osago.sdk.internal.domain.model.draft.OwnerInfo
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.Policy
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.CurrentDraftContentModel
import com.rsa.accident.osago.sdk.publicclasses.model.draft.DraftContentModel
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail

import java.util.Date

/**
 * Keeps no state of its own, so each call works on whatever the repository currently holds.
 */
internal class DraftUseCase(
    private val draftRepository: DraftRepository,
    private val locationService: LocationService,
    private val photoService: PhotoStorage,
    private val epguService: EpguService,
    private val aisService: AisService,
    private val epguValidator: DraftValidator,
    private val draftMapper: DraftContentMapper,
    private val epguMapper: DraftMapper,
) {
    /**
     * Uses checkDraft when no participant role is set and checkDraftForSubmit otherwise. Both
     * checks get every local photo.
     */
    public suspend fun processDraft(draft: Draft) {
        val allPhotos = draftRepository.loadLocalPhotos()
        if (draft.participantType == null) {
            epguValidator.checkDraft(draft, allPhotos)
        } else {
            epguValidator.checkDraftForSubmit(draft, allPhotos)
        }
    }

    /**
     * The state is saved before the order id is touched. Returning to EDIT clears the stored order
     * id, so a one-device draft has no order id until uploadDraftPhotos saves a new one.
     */
    public suspend fun setDraftState(draftState: DraftState) {
        draftRepository.saveDraftState(draftState)
        // States other than EDIT keep the existing order id.
        if (draftState != DraftState.EDIT) return
        draftRepository.saveOrderId(null)
    }

    public suspend fun saveInitialImpact(initialImpact: InitialImpact) {
        checkDraftNotComplete()
        draftRepository.saveInitialImpact(initialImpact)
    }

    public suspend fun saveCarOwner(carOwner: CarOwnerInfo, participantType: ParticipantType) {
        checkDraftNotComplete()
        // Validation runs before the save, so if checkCarOwner throws, the stored owner is left
        // unchanged.
        epguValidator.checkCarOwner(carOwner)
        draftRepository.saveCarOwnerInfo(carOwner, participantType)
    }

    public suspend fun saveOwnerInfo(ownerInfo: OwnerInfo) {
        checkDraftNotComplete()
        epguValidator.checkDriverLicense(ownerInfo)
        draftRepository.saveOwnerInfo(ownerInfo)
    }

    /**
     * The state check comes before the user check, so an unauthorized draft still in EDIT reports
     * WRONG_STATE. After both checks pass, only the id for the chosen branch is required: orderId
     * for one device, invitationCode for two devices.
     */
    public suspend fun submitDraft(correlationId: CorrelationId) {
        val draft = draftRepository.loadDraft()
        if (draft.state == DraftState.EDIT) {
            throw SdkErrorException(StateErrorCodes.WRONG_STATE)
        }
        if (draft.userId == null) {
            throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
        }
        if (draft.isOneDevice) {
            val orderId = draft.orderId ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.updateDraft(orderId, correlationId)
        } else {
            val code = draft.invitationCode ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.confirmInvite(correlationId, code)
        }
    }

    public suspend fun saveParticipantRole(participantType: ParticipantType, additionalInfo: AdditionalInfo) {
        checkDraftNotComplete()
        draftRepository.saveAdditionalInfo(participantType, additionalInfo)
    }

    public suspend fun savePolicyForParticipant(participantType: ParticipantType, policy: PolicyModel) {
        checkDraftNotComplete()
        draftRepository.savePolicy(participantType, policy)
    }

    /**
     * Null is stored as well, and processDraft then treats the draft as having no role.
     */
    public suspend fun clearParticipant(participantType: ParticipantType?) {
        checkDraftNotComplete()
        draftRepository.saveParticipantType(participantType)
    }

    /**
     * Unlike submitDraft and cancelDraft, both the invitation code and the order id must be
     * present whatever the device mode. For two-device drafts the fetched content is also written
     * into the local draft through saveDraftImpacts.
     */
    public suspend fun getDraftContent(correlationId: CorrelationId): DraftContentModel {
        val draft = draftRepository.loadDraft()
        if (draft.state == DraftState.EDIT) {
            throw SdkErrorException(StateErrorCodes.WRONG_STATE)
        }
        if (draft.userId == null) {
            throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
        }
        val code = draft.invitationCode ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
        val orderId = draft.orderId ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
        val result = epguService.runScoped(correlationId, code, draft.isOneDevice, orderId)
        if (!draft.isOneDevice) {
            saveDraftImpacts(result)
        }
        return result
    }

    /**
     * A photo must match on owner, type and id, and the first match is taken. If nothing matches,
     * PHOTO_NOT_FOUND is thrown before anything is deleted.
     */
    public suspend fun deletePhoto(photoParams: PhotoParams) {
        val owner = photoParams.generalizedOwner
        val allPhotos = draftRepository.loadLocalPhotos()
        val targetPhoto = allPhotos.firstOrNull {
            it.owner == owner && it.photoType == photoParams.toPhotoType() && it.id == photoParams.id
        } ?: throw SdkErrorException(PhotoNotFoundCodes.PHOTO_NOT_FOUND)
        // The repository record is removed first and then the file at its relative path.
        draftRepository.deletePhoto(targetPhoto.photoId)
        photoService.deletePhoto(targetPhoto.relativePath)
    }

    /**
     * Unlike savePolicyForParticipant, this method performs no completion check.
     */
    public suspend fun savePolicy(policy: Policy) {
        val draftPolicyModel = PolicyMapper.toDraftPolicyModel(policy)
        draftRepository.savePolicyModel(draftPolicyModel)
    }

    public suspend fun saveWitnesses(witness1: Witness?, witness2: Witness?) {
        checkDraftNotComplete()
        if (witness1 != null) epguValidator.checkWitness(witness1)
        if (witness2 != null) epguValidator.checkWitness(witness2)
        draftRepository.saveWitnesses(witness1, witness2)
    }

    /**
     * Returns false when there is no scanned policy, when the draft is one-device, or when the
     * content carries no policy for the other participant.
     */
    public suspend fun isPolicyMismatched(content: DraftContentModel): Boolean {
        val existingPolicy = draftRepository.getScannedPolicy() ?: return false
        val draft = draftRepository.loadDraft()
        if (draft.isOneDevice) {
            return false
        }
        // An unset own role counts as A, and the other participant is whatever inverseRole returns
        // for it.
        val inverseParticipant = (draft.participantType ?: ParticipantType.A).inverseRole()
        val newPolicy = when (inverseParticipant) {
            ParticipantType.A -> content.tsA?.policy
            ParticipantType.B -> content.tsB?.policy
        } ?: return false
        // The content's series is compared with the scanned serialNumber. A difference in either
        // field counts as a mismatch.
        return newPolicy.series != existingPolicy.serialNumber || newPolicy.number != existingPolicy.number
    }

    public suspend fun saveCircumstances(
        circumstances: List<CircumstanceType>,
        participantType: ParticipantType,
        description: String,
    ) {
        checkDraftNotComplete()
        // The validator returns a list of errors instead of throwing. All of them are thrown
        // together in one exception, and the save happens only when the list is empty.
        val errors = epguValidator.checkCircumstances(description, circumstances)
        if (errors.isNotEmpty()) {
            throw SdkErrorException(errors)
        }
        draftRepository.saveCircumstances(circumstances, participantType, description)
    }

    /**
     * Replaces the participant's damage list and keeps that participant's damage photos in sync
     * with it. For example, details [X, X, Y] become [X, Y]. A photo for detail Z is then deleted,
     * and an "other" photo whose key matches but whose description changed is rewritten with the
     * new detail. The damages are saved only after the photo cleanup has finished.
     */
    public suspend fun saveDamageDetails(details: List<DetailType>, participantType: ParticipantType) {
        checkDraftNotComplete()
        // distinctBy keeps the first occurrence of each detail key. Every remaining detail is then
        // passed to validateDetail.
        val uniqueDetails = details
            .distinctBy { with(Draft) { it.detailKey() } }
            .onEach { with(Draft) { it.validateDetail() } }
        val targetOwner = participantType.correspondingPhotoOwner
        val allPhotos = draftRepository.loadLocalPhotos()
        val damagePhotos = allPhotos.filter {
            it.owner == targetOwner && it.photoType == PhotoType.DAMAGE
        }
        // Damage photos with no detail at all are always deleted.
        val photosToDelete = damagePhotos.filter { photo ->
            photo.detail == null || uniqueDetails.none { with(Draft) { it.detailKey() == photo.detail.detailKey() } }
        }
        for (photo in photosToDelete) {
            draftRepository.deletePhoto(photo.photoId)
            photoService.deletePhoto(photo.relativePath)
        }
        // Photos of "other" details keep their place but take the new description
        val photosToUpdate = damagePhotos.mapNotNull { photo ->
            val photoDetail = photo.detail as? OtherDetail ?: return@mapNotNull null
            // takeIf drops matches whose description is unchanged, so only changed photos are
            // written back.
            val matchingDetail = uniqueDetails
                .firstOrNull { with(Draft) { it.detailKey() == photoDetail.detailKey() } }
                ?.takeIf { it.description != photoDetail.description }
            matchingDetail?.let { photo.copy(detail = it) }
        }
        for (photo in photosToUpdate) {
            draftRepository.savePhotoInfo(photo)
        }
        draftRepository.saveDamages(uniqueDetails, participantType)
    }

    public suspend fun checkDraftNotComplete() {
        // Only COMPLETE blocks the call; EDIT and every other state pass.
        val draftState = draftRepository.getDraftState()
        if (draftState == DraftState.COMPLETE) {
            throw SdkErrorException(CompletionErrorCodes.ALREADY_COMPLETE)
        }
    }

    public suspend fun saveDisagreements(disagreements: Boolean) {
        draftRepository.saveDisagreements(disagreements)
    }

    /**
     * Runs the same guard order as submitDraft. One-device drafts delete the server draft by
     * orderId, and two-device drafts delete the invitation by code.
     */
    public suspend fun cancelDraft(correlationId: CorrelationId) {
        val draft = draftRepository.loadDraft()
        if (draft.state == DraftState.EDIT) {
            throw SdkErrorException(StateErrorCodes.WRONG_STATE)
        }
        if (draft.userId == null) {
            throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
        }
        if (draft.isOneDevice) {
            val orderId = draft.orderId ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.deleteDraft(orderId, correlationId)
        } else {
            val code = draft.invitationCode ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.deleteInvitation(correlationId, code)
        }
    }

    /**
     * Copies the other participant's data from the fetched content into the local draft, using the
     * role inverseRole gives for the own role (A when unset). It performs no completion check.
     */
    public suspend fun saveDraftImpacts(content: DraftContentModel) {
        val draft = draftRepository.loadDraft()
        val participantType = (draft.participantType ?: ParticipantType.A).inverseRole()
        val summary = epguMapper.buildParticipantSummary(content, participantType)

        // Each field is written only when the summary has it. A null value keeps whatever is
        // stored locally.
        summary.policy?.let { draftRepository.savePolicy(participantType, it) }

        summary.schemeType?.let { scheme ->
            draftRepository.saveInitialImpact(InitialImpact(participantType, scheme))
        }
        summary.accidentDateTime?.let { dateTime ->
            draftRepository.saveAccidentDate(dateTime)
        }
        // The location is written only when the address and the coordinates are both present.
        if (summary.address != null && summary.location != null) {
            draftRepository.saveLocation(summary.address, summary.location)
        }
    }

    public suspend fun saveInvitation(invitationCode: String) {
        checkDraftNotComplete()
        draftRepository.saveInvitationCode(invitationCode)
    }

    public suspend fun getCurrentDraftContent(): CurrentDraftContentModel {
        val draft = draftRepository.loadDraft()
        val allPhotos = draftRepository.loadLocalPhotos()
        return draftMapper.buildDraftContent(draft, allPhotos)
    }

    /**
     * The argument is stored as the user id, which the remote calls require to be non-null.
     */
    public suspend fun saveDraftId(draftId: String) {
        checkDraftNotComplete()
        draftRepository.setUserId(draftId)
    }

    /**
     * Returns the stored user id and throws UNAUTHORIZED when it is absent. uploadDraftPhotos
     * calls it only as a guard.
     */
    public suspend fun requireInvitationCode(): String {
        return draftRepository.getUserId()
            ?: throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
    }

    /**
     * Here the user check runs before the state check, the reverse of the other remote methods.
     * Both document ids are saved by refreshDraftStatus, so that call must come first; otherwise
     * MISSING_DOCUMENT_ID is thrown.
     */
    public suspend fun getDraftDocument(correlationId: CorrelationId): ByteArray {
        val draft = draftRepository.loadDraft()
        if (draft.userId == null) {
            throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
        }
        if (draft.state != DraftState.COMPLETE) {
            throw SdkErrorException(StateErrorCodes.WRONG_STATE)
        }
        // Two-device drafts keep a numeric status order id, one-device drafts a PDF id
        return if (!draft.isOneDevice) {
            val id = draftRepository.getStatusOrderId() ?: throw SdkErrorException(DocumentErrorCodes.MISSING_DOCUMENT_ID)
            epguService.downloadFile(id, correlationId)
        } else {
            val pdfId = draftRepository.getPdfId() ?: throw SdkErrorException(DocumentErrorCodes.MISSING_DOCUMENT_ID)
            epguService.downloadDocument(correlationId, pdfId)
        }
    }

    public suspend fun saveCurrentTime() {
        // Stores the current wall-clock time in epoch milliseconds.
        draftRepository.saveSdkInitTime(System.currentTimeMillis())
    }

    /**
     * Two-device drafts are queried by invitation code and store the returned statusOrderId.
     * One-device drafts are queried by orderId and store the returned pdfId. A null id in the
     * response leaves the stored value as it was.
     */
    public suspend fun refreshDraftStatus(correlationId: CorrelationId): DraftStatusResult {
        val draft = draftRepository.loadDraft()
        if (draft.state == DraftState.EDIT) {
            throw SdkErrorException(StateErrorCodes.WRONG_STATE)
        }
        if (draft.userId == null) {
            throw SdkErrorException(AuthErrorCodes.UNAUTHORIZED)
        }
        val result = if (!draft.isOneDevice) {
            val code = draft.invitationCode ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.getTwoDevicesStatus(correlationId, code).also {
                it.statusOrderId?.let { orderId -> draftRepository.saveStatusOrderId(orderId.toLong()) }
            }
        } else {
            val orderId = draft.orderId ?: throw SdkErrorException(DraftErrorCode.MISSING_FIELD)
            epguService.getOneDeviceStatus(orderId, correlationId).also {
                it.pdfId?.let { pdfId -> draftRepository.savePdfId(pdfId) }
            }
        }
        // Only SENT_TO_REGISTRATE changes local state. Because COMPLETE is not EDIT, setDraftState
        // keeps the order id.
        when (result.draftStatus) {
            DraftStatus.SENT_TO_REGISTRATE -> setDraftState(DraftState.COMPLETE)
            else -> {}
        }
        return result
    }

    /**
     * Validates the stored draft and saves nothing.
     */
    public suspend fun confirmDraft() {
        val draft = draftRepository.loadDraft()
        processDraft(draft)
    }

    public suspend fun uploadDraftPhotos(correlationId: CorrelationId) {
        val draft = draftRepository.loadDraft()
        // Checks the state loaded with the draft instead of calling checkDraftNotComplete, and
        // throws a different error code.
        if (draft.state == DraftState.COMPLETE) {
            throw SdkErrorException(DraftStateErrorCodes.ALREADY_COMPLETE)
        }
        requireInvitationCode()
        val allPhotos = draftRepository.loadLocalPhotos()
        // Sends the draft and every local photo. The returned id becomes the orderId that later
        // one-device submit, cancel and status calls use.
        val orderId = epguService.createDraft(correlationId, draft, allPhotos)
        draftRepository.saveOrderId(orderId)
    }

    public suspend fun saveLocation(address: String) {
        checkDraftNotComplete()
        // The address text is validated, but the saved coordinates come from the device location
        // at call time and are not derived from the address.
        epguValidator.checkAddressText(address)
        val location = locationService.getLocation()
        draftRepository.saveLocation(address, location)
    }

    public suspend fun saveDate(date: Date) {
        checkDraftNotComplete()
        draftRepository.saveAccidentDate(date)
    }

    public suspend fun getDraftPrice(correlationId: CorrelationId): Long {
        val draft = draftRepository.loadDraft()
        val allPhotos = draftRepository.loadLocalPhotos()
        // The returned price is stored through saveOrderIdValue, and the same value is returned to
        // the caller.
        val price = aisService.sendNotice(correlationId, draft, allPhotos)
        draftRepository.saveOrderIdValue(price)
        return price
    }
}
