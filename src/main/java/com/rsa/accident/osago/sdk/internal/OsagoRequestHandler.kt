/*
 * Implements AccidentApi by turning each public call into a blocking request: runRequest or
 * executeRequestWithoutAuth starts runBlocking, and auth takes the shared mutex, stores the
 * caller's AuthInfo when one is given, and runs the call's block. Most blocks first call
 * sessionCommand.ensureSessionActive and then read or change the draft through draftCommand,
 * photoCommand, aisCommand or the invite and QR services. Many of the edits end by setting the
 * draft state to EDIT. Any Exception thrown inside a block is caught in auth and returned as an
 * Error Response, and session errors are also logged. Because one mutex guards every request,
 * calls on one instance run one at a time.
 */
package com.rsa.accident.osago.sdk.internal

import android.net.Uri
import com.rsa.accident.osago.sdk.internal.domain.model.DraftState
import com.rsa.accident.osago.sdk.internal.domain.model.InitialImpact
import com.rsa.accident.osago.sdk.internal.domain.model.LocationDescriptor
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.Error
import com.rsa.accident.osago.sdk.publicclasses.GetDraftResult
import com.rsa.accident.osago.sdk.publicclasses.Image
import com.rsa.accident.osago.sdk.publicclasses.InvitationQrCodeResult
import com.rsa.accident.osago.sdk.publicclasses.InviteUrlResult
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PdfResponse
import com.rsa.accident.osago.sdk.publicclasses.PhotoCaptureResult
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.PolicyInfo
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ReadDraftResult
import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.SendNoticeResult
import com.rsa.accident.osago.sdk.publicclasses.ServicesStatusResponse
import com.rsa.accident.osago.sdk.publicclasses.StatusResult
import com.rsa.accident.osago.sdk.publicclasses.Success
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.UserIdResult
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.DraftQRDevicesType
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.OneDevice
import com.rsa.accident.osago.sdk.publicclasses.model.Owner
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.TwoDevices
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

/**
 * The injected services hold the session, draft and photo state that successive calls share, so
 * results depend on call order. Methods that call ensureSessionActive expect the session that
 * initSdk starts with startSession.
 */
internal class OsagoRequestHandler(
    private val photoCommand: PhotoUploadManager,
    internal val sessionCommand: SessionConfig,
    private val inviteCommand: EpguPolicyService,
    internal val processQrCommand: InvitationQrHandler,
    internal val draftCommand: DraftUseCase,
    internal val aisCommand: DraftRequestService,
    private val errorMapper: ErrorMapper,
    internal val authInfoProcessor: AuthStorageService,
) : AccidentApi {

    /**
     * One lock for the whole instance, held by auth for the full run of a block, network calls
     * included, so a second thread waits inside runBlocking until the first request ends. A
     * kotlinx Mutex is not reentrant, so a block must not go through auth again on this instance.
     */
    internal val mutex: Mutex = Mutex()

    /**
     * Only adds logging: the Error itself is returned unchanged by processException.
     */
    internal suspend fun handleRsaErrors(
        error: Error,
        correlationId: CorrelationId,
        e: Exception,
    ) {
        // If the errors list is empty or has no entry with SessionError.code, nothing is logged;
        // one matching entry among several is enough.
        if (error.errors.any { it.code == SessionError.code }) {
            sessionCommand.logSessionError(correlationId, e)
        }
    }

    private suspend fun processException(
        correlationId: CorrelationId,
        e: Exception,
    ): Error {
        // The mapped Error becomes the Response of the failed call; handleRsaErrors runs
        // afterwards, still inside the lock.
        val error = ErrorMapper.toError(e)
        handleRsaErrors(error, correlationId, e)
        return error
    }

    /**
     * An exception from storeAuthInfo or from the block is returned as an Error instead of
     * escaping. For example, the SdkErrorException thrown by setAccidentDate for a future date
     * comes back as the Error that ErrorMapper.toError builds. Only Exception is caught, so other
     * Throwables reach the caller.
     */
    private suspend fun auth(
        correlationId: CorrelationId,
        authInfo: AuthInfo?,
        block: suspend () -> Response,
    ): Response =
        mutex.withLock {
            try {
                // The guid is set under the same lock that runs the block, so each request runs
                // with its own guid and is never interleaved with another call. A null authInfo
                // keeps the stored guid and token.
                authInfo?.let { authInfoProcessor.storeAuthInfo(it) }
                block()
            } catch (e: Exception) {
                processException(correlationId, e)
            }
        }

    /**
     * In the shown calls, handler is always this instance. runBlocking makes the calling thread
     * wait until auth returns, including the time spent waiting for the mutex.
     */
    private fun executeRequest(
        handler: OsagoRequestHandler,
        correlationId: CorrelationId,
        authInfo: AuthInfo?,
        block: suspend () -> Response,
    ): Response = runBlocking {
        handler.auth(correlationId, authInfo, block)
    }

    /**
     * Passes a null authInfo, so the guid and token stored by an earlier call stay in use. The two
     * QR methods that take no AuthInfo use this path.
     */
    private fun executeRequestWithoutAuth(
        handler: OsagoRequestHandler,
        correlationId: CorrelationId,
        block: suspend () -> Response,
    ): Response = runBlocking {
        handler.auth(correlationId, null, block)
    }

    /**
     * Shared entry point for every method that takes an AuthInfo; the call is blocking from the
     * caller's view.
     */
    private fun runRequest(
        correlationId: CorrelationId,
        authInfo: AuthInfo,
        block: suspend () -> Response,
    ): Response = runBlocking {
        executeRequest(this@OsagoRequestHandler, correlationId, authInfo, block)
    }

    /**
     * Reads the photo session timer directly, without the mutex or a session check, so it answers
     * even while another request holds the lock.
     */
    override fun reviewTimeLeft() = sessionCommand.photoSessionTimer.getTimeout()

    override fun useAccidentSchemePhoto(correlationId: CorrelationId, uri: Uri, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            photoCommand.saveAccidentScheme(AccidentSchemeParams, uri)

            Success
        }

    override fun setAdditionalData(
        correlationId: CorrelationId,
        participant: ParticipantType,
        certificate: VehicleCertificate?,
        driverOwnership: String?,
        policyDamageInsured: Boolean?,
        accidentDescription: String?,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        // All four optional values are stored as given, and a null certificate gives a null
        // vehicleCertificate key. This method checks the session but does not call
        // checkDraftNotComplete.
        sessionCommand.ensureSessionActive()

        val additionalCarInfo = AdditionalInfo(
            vehicleCertificate = certificate?.toCertificateKey(),
            driverOwnership = driverOwnership,
            policyDamageInsured = policyDamageInsured,
            accidentDescription = accidentDescription,
        )

        draftCommand.saveParticipantRole(participant, additionalCarInfo)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun setFirstBumpScheme(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        schemeType: FirstBumpSchemeType,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        // Both checks run before anything is saved, so if either throws, the draft is left
        // unchanged and auth returns the mapped Error.
        draftCommand.checkDraftNotComplete()

        val initialImpact = InitialImpact(participantType, schemeType)
        draftCommand.saveInitialImpact(initialImpact)

        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun setPolicyInfo(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        number: String,
        needQR: Boolean,
        serialNumber: String,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        // The policy is looked up by number and series with withInvitationCode always true. The
        // same policy object feeds the draft, the optional QR and the returned PolicyInfo.
        val policy = aisCommand.getPolicy(
            correlationId = correlationId,
            withInvitationCode = true,
            policyNumber = number,
            policySeries = serialNumber,
        )

        draftCommand.savePolicyForParticipant(participantType, policy)
        draftCommand.setDraftState(DraftState.EDIT)

        // The policy is saved and the state set to EDIT before this point, so a failing QR
        // generation still leaves the saved policy. With needQR false, PolicyInfo carries a null
        // QR.
        val qr = if (needQR) {
            processQrCommand.generateQrBytes(policy)
        } else {
            null
        }

        PolicyInfo(policy.toPublicPolicy(), qr)
    }

    override fun getImage(
        correlationId: CorrelationId,
        document: PhotoParams,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        val photo = photoCommand.loadPhotoBytes(document)

        Image(photo)
    }

    override fun uploadProtectedPhoto(
        correlationId: CorrelationId,
        params: ProtectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // Only DamageParams starts the photo timer, and it starts before processing, so a failing
        // upload leaves the timer running. sendNotice resets this timer and reviewTimeLeft reads
        // it.
        if (params is DamageParams) {
            sessionCommand.startPhotoTimer()
        }

        // location arrives as Any? and is cast to Result<LocationDescriptor>; the type argument of
        // that cast is not checked at runtime.
        val photoBytes = photoCommand.processProtectedPhoto(
            params,
            photo,
            rotation,
            @Suppress("UNCHECKED_CAST")
            (location as Result<LocationDescriptor>),
        )

        PhotoCaptureResult(photoBytes)
    }

    override fun uploadUnprotectedPhoto(
        correlationId: CorrelationId,
        params: UnprotectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // Follows the same path as uploadProtectedPhoto but never touches the photo timer.
        val photoBytes = photoCommand.processUnprotectedPhoto(
            params,
            photo,
            rotation,
            @Suppress("UNCHECKED_CAST")
            (location as Result<LocationDescriptor>),
        )

        PhotoCaptureResult(photoBytes)
    }

    override fun finalizeAccident(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            // No ensureSessionActive check runs first, so this call does not depend on an active
            // session.
            sessionCommand.clearSession()

            Success
        }

    override fun initLinkQr(
        correlationId: CorrelationId,
        deviceType: DraftQRDevicesType,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // OneDevice with showURL true returns an invite URL. OneDevice with showURL false returns
        // a draft PDF QR built from the same name and birth date fields. TwoDevices returns a PDF
        // QR built with defaults.
        when (deviceType) {
            is OneDevice -> {
                if (deviceType.showURL) {
                    val url = inviteCommand.createDraft(
                        correlationId = correlationId,
                        firstName = deviceType.firstname,
                        lastName = deviceType.surname,
                        middleName = deviceType.middlename,
                        birthDate = deviceType.birthday,
                    )

                    InviteUrlResult(url)
                } else {
                    val pdfQr = inviteCommand.generatePdf(
                        correlationId,
                        isDraft = true,
                        firstName = deviceType.firstname,
                        lastName = deviceType.surname,
                        middleName = deviceType.middlename,
                        birthDate = deviceType.birthday,
                    )

                    InvitationQrCodeResult(pdfQr)
                }
            }
            TwoDevices -> {
                val pdfQr = inviteCommand.generatePdfWithDefaults(correlationId)

                InvitationQrCodeResult(pdfQr)
            }
        }
    }

    override fun setOwner(
        correlationId: CorrelationId,
        owner: Owner,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // setOwner stores the owner for the given participant without calling
        // checkDraftNotComplete.
        val carOwnerInfo = owner.toCarOwnerInfo()

        draftCommand.saveCarOwner(carOwnerInfo, participantType)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun addWitnesses(
        correlationId: CorrelationId,
        first: Witness?,
        second: Witness?,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        // Either witness may be null; both are passed as given in a single save.
        draftCommand.saveWitnesses(first, second)

        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun readPolicyByQr(correlationId: CorrelationId, qrCodeString: String): Response =
        runBlocking {
            // No AuthInfo and no ensureSessionActive here. PolicyLoadAction receives this handler
            // and runs inside the lock that auth already holds.
            executeRequestWithoutAuth(this@OsagoRequestHandler, correlationId) {
                PolicyLoadAction(this@OsagoRequestHandler, correlationId, qrCodeString).run()
            }
        }

    override fun setAccidentAddress(correlationId: CorrelationId, address: String, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()
            draftCommand.saveLocation(address)
            draftCommand.setDraftState(DraftState.EDIT)

            Success
        }

    override fun setDriverInfo(
        correlationId: CorrelationId,
        esiaSubjId: String,
        info: DriverPersonalInfo,
        document: PassportESIA,
        license: License,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // The id returned for the registered user is stored as the draft id and also returned to
        // the caller in UserIdResult.
        val userId = aisCommand.registerUser(
            correlationId,
            info,
            license,
            document,
            esiaSubjId,
        )

        // The id returned by registerUser is stored before the owner info. If saving the owner info
        // fails, the id is kept.
        draftCommand.saveDraftId(userId)

        // The owner info combines the license data with the phone and address taken from info.
        val carOwnerInfo =
            license.toOwnerInfo(info.phone, info.address)

        draftCommand.saveOwnerInfo(carOwnerInfo)
        draftCommand.setDraftState(DraftState.EDIT)

        UserIdResult(userId)
    }

    override fun initSdk(
        correlationId: CorrelationId,
        mobileAppGuid: String,
        icLogin: String,
        icPassword: String,
        useProductionApi: Boolean,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        // initSdk is the only method here that requires no active session. An already active
        // session makes it throw before any state is touched, so that session is kept, and auth
        // returns the Error.
        if (sessionCommand.isSessionActive()) {
            throw SdkErrorException(SessionAlreadyStartedError)
        }

        // Clearing the session before startSession means the new session never carries values from
        // an earlier one.
        sessionCommand.clearSession()
        // The flag is true only while login is running. Every exit path below sets it back to
        // false: failure of getActualSdkVersions, unsupported result and success.
        sessionCommand.setBooleanFlag(true)
        // The global timer, environment, session guid, credentials and secure guid are all set
        // before the version request, which is the first call that goes to the network.
        sessionCommand.startGlobalTimer()
        // useProductionApi true selects Environment.Prod; false selects Environment.Dev.
        sessionCommand.setEnvironment(if (useProductionApi) Environment.Prod else Environment.Dev)
        sessionCommand.startSession(mobileAppGuid)

        sessionCommand.saveCredentials(icLogin, icPassword)
        sessionCommand.setSecureGuid(authInfo.secureGuid)

        // Catches Throwable to undo the session and the flag, then rethrows. auth turns the
        // rethrown exception into an Error Response when it is an Exception.
        val sdkVersions = try {
            aisCommand.getActualSdkVersions(correlationId)
        } catch (e: Throwable) {
            sessionCommand.clearSession()
            sessionCommand.setBooleanFlag(false)
            throw e
        }

        // Login succeeds only when the getActualSdkVersions result contains the literal "2.7.2".
        // Otherwise the session is cleared and an Error is returned rather than thrown.
        if (sdkVersions.contains("2.7.2")) {
            sessionCommand.setBooleanFlag(false)
            // The current time is saved only on a successful login.
            draftCommand.saveCurrentTime()

            Success
        } else {
            sessionCommand.clearSession()
            sessionCommand.setBooleanFlag(false)

            // This Error is returned rather than thrown, so processException and handleRsaErrors
            // do not run for this case.
            Error.fromSdkError(UnsupportedSdkVersionError)
        }
    }

    override fun setAccidentDate(
        correlationId: CorrelationId,
        date: Date,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        // Only a date strictly after the current time is rejected. For example, a date one second
        // ahead fails, while a date equal to the current moment or earlier is saved.
        if (date.after(Date())) {
            throw SdkErrorException(FutureAccidentDateError)
        }

        draftCommand.saveDate(date)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun setDamage(
        correlationId: CorrelationId,
        damage: List<DetailType>,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        // The list is stored as given, and an empty list is passed on unchanged.
        draftCommand.saveDamageDetails(damage, participantType)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun setCircumstances(
        correlationId: CorrelationId,
        circumstances: List<CircumstanceType>,
        participantType: ParticipantType,
        description: String,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        draftCommand.saveCircumstances(circumstances, participantType, description)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun createDraft(
        correlationId: CorrelationId,
        disagreements: Boolean,
        signDraft: Boolean,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()
        draftCommand.checkDraftNotComplete()

        // confirmDraft always runs, whatever the value of signDraft.
        draftCommand.confirmDraft()

        // With signDraft false, only the confirmation happens and the draft state is not changed.
        // With true, the photos are uploaded before the accident scheme is submitted. SENT is set
        // only after all three steps succeed, so a failure midway keeps the earlier state.
        if (signDraft) {
            draftCommand.saveDisagreements(disagreements)
            draftCommand.uploadDraftPhotos(correlationId)
            photoCommand.submitAccidentScheme(correlationId)
            draftCommand.setDraftState(DraftState.SENT)
        }

        Success
    }

    override fun getDraftContent(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            val draftContent = draftCommand.getDraftContent(correlationId)
            // The mismatch flag is computed from the content just fetched, and both are returned
            // together in ReadDraftResult.
            val isPolicyMismatched = draftCommand.isPolicyMismatched(draftContent)

            ReadDraftResult(draftContent, isPolicyMismatched)
        }

    override fun acceptLinkQr(correlationId: CorrelationId, qrCodeString: String): Response =
        runBlocking {
            executeRequestWithoutAuth(this@OsagoRequestHandler, correlationId) {
                // acceptLinkQr processes the invitation with the stored authorization and without
                // a session check, and returns Success once processInvitation completes.
                processQrCommand.processInvitation(qrCodeString)
                Success
            }
        }

    override fun removePhoto(
        correlationId: CorrelationId,
        params: PhotoParams,
        authInfo: AuthInfo,
    ) = runRequest(correlationId, authInfo) {
        sessionCommand.ensureSessionActive()

        // Deleting a photo moves the draft back to EDIT; checkDraftNotComplete is not called here.
        draftCommand.deletePhoto(params)
        draftCommand.setDraftState(DraftState.EDIT)

        Success
    }

    override fun declineDraft(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // REJECTED is set only after cancelDraft returns. If cancelDraft throws, the state
            // stays unchanged.
            draftCommand.cancelDraft(correlationId)
            draftCommand.setDraftState(DraftState.REJECTED)

            Success
        }

    override fun acceptDraft(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // SIGNED is set only after submitDraft returns. If submitDraft throws, the state stays
            // unchanged.
            draftCommand.submitDraft(correlationId)
            draftCommand.setDraftState(DraftState.SIGNED)

            Success
        }

    override fun checkServices(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // The service status comes from aisCommand and is returned as given.
            val servicesStatus = aisCommand.getServicesStatus(correlationId)

            ServicesStatusResponse(servicesStatus)
        }

    override fun getDraftStatus(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // Only draftStatus and message from the refreshed status are copied into StatusResult.
            val status = draftCommand.refreshDraftStatus(correlationId)

            StatusResult(
                status = status.draftStatus,
                message = status.message,
            )
        }

    override fun sendNotice(
        correlationId: CorrelationId,
        authInfo: AuthInfo,
    ) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // Pending photos are uploaded before the price is requested. If either step throws,
            // the photo timer is not reset.
            photoCommand.uploadPendingPhotos(correlationId)

            val price = draftCommand.getDraftPrice(correlationId)

            sessionCommand.resetPhotoTimer()

            SendNoticeResult(price)
        }

    override fun getCurrentDraftContent(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // Returns the draft content that draftCommand currently holds; no correlationId is
            // passed to this read.
            GetDraftResult(draftCommand.getCurrentDraftContent())
        }

    override fun getPdf(correlationId: CorrelationId, authInfo: AuthInfo) =
        runRequest(correlationId, authInfo) {
            sessionCommand.ensureSessionActive()

            // The document is fetched for the current draft and wrapped in PdfResponse unchanged.
            PdfResponse(draftCommand.getDraftDocument(correlationId))
        }
}
