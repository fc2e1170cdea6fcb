/*
 * Wraps an AccidentApi core so that each call on this adapter is handed to it inside runBlocking,
 * and the caller gets back whatever the core returns. Some calls go through runCommand, mostly
 * those that take only a correlationId and auth info. runCommand writes a MethodCall event to
 * SessionConfig before the core runs, and a MethodReturn event after it, holding the Response as
 * JSON from SchemeAdapterRegistry. Both events carry the caller's correlationId, so a request and
 * its reply can be paired in the session log. The other calls skip runCommand and leave no session
 * events, including most setters, the photo uploads and initSdk. reviewTimeLeft is passed through
 * without runBlocking.
 */
package com.rsa.accident.osago.sdk.internal

import android.net.Uri
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.PhotoParams
import com.rsa.accident.osago.sdk.publicclasses.ProtectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.Response
import com.rsa.accident.osago.sdk.publicclasses.UnprotectedPhotoParams
import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo
import com.rsa.accident.osago.sdk.publicclasses.model.DraftQRDevicesType
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.Owner
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.VehicleCertificate
import com.rsa.accident.osago.sdk.publicclasses.model.Witness
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType
import java.util.Date
import kotlinx.coroutines.runBlocking

/**
 * Blocking adapter over the AccidentApi core. Each method runs the suspend call with runBlocking, so
 * the calling thread waits until the call finishes. Only some methods are also routed through
 * runCommand for session logging. The rest call straight through and leave no session events.
 */
internal class AccidentApiImpl(
    implementation: AccidentApi,
    private val sessionCommand: SessionConfig,
    internal val rootCheckCommand: DeviceInfoChecker,
    internal val mapper: SchemeAdapterRegistry,
) : AccidentApi {

    /**
     * The core that every forwarded call reaches. It is internal, so module code holding this
     * adapter can call the core directly, and such calls skip the session logging done in
     * runCommand.
     */
    internal val implementation: AccidentApi = implementation

    // Logs the call, runs the block and logs the mapped response.
    internal suspend fun runCommand(
        correlationId: CorrelationId,
        parameters: Map<String, String>,
        requestType: RequestType,
        block: suspend () -> Response,
    ): Response {
        // The call event is written before the block runs, so it is recorded even when the core
        // call later throws.
        sessionCommand.logSessionEvent(correlationId, MethodCall(parameters, requestType))
        // If the block throws, the exception leaves runCommand here and no MethodReturn event is
        // logged, so the MethodCall for this correlationId has no matching return.
        val response = block()
        // The response is turned into JSON only for the log entry. The same Response object is
        // returned unchanged to the caller.
        sessionCommand.logSessionEvent(
            correlationId,
            MethodReturn(mapper.responseToJson(response), requestType),
        )
        return response
    }

    /**
     * runBlocking holds the calling thread until runCommand returns. The logged parameters are an
     * empty map, so only the request type and the mapped response reach the session log, and
     * authInfo never does.
     */
    override fun getDraftContent(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.GET_DRAFT_CONTENT,
        ) { implementation.getDraftContent(correlationId, authInfo) }
    }

    /**
     * Not routed through runCommand, so reading a policy QR code leaves no session events. The QR
     * string goes to the core as given.
     */
    override fun readPolicyByQr(correlationId: CorrelationId, qrCodeString: String) = runBlocking {
        implementation.readPolicyByQr(correlationId, qrCodeString)
    }


    /**
     * Logged as a call and return pair under DECLINE_DRAFT, keyed by the same correlationId as the
     * other draft calls.
     */
    override fun declineDraft(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.DECLINE_DRAFT,
        ) { implementation.declineDraft(correlationId, authInfo) }
    }

    override fun acceptDraft(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.ACCEPT_DRAFT,
        ) { implementation.acceptDraft(correlationId, authInfo) }
    }

    override fun checkServices(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.CHECK_SERVICES,
        ) { implementation.checkServices(correlationId, authInfo) }
    }

    override fun getDraftStatus(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.GET_DRAFT_STATUS,
        ) { implementation.getDraftStatus(correlationId, authInfo) }
    }

    override fun sendNotice(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.SEND_NOTICE,
        ) { implementation.sendNotice(correlationId, authInfo) }
    }

    /**
     * The expression body spans two lines but acts like the other logged calls: it blocks and logs
     * under GET_CURRENT_DRAFT_CONTENT.
     */
    override fun getCurrentDraftContent(correlationId: CorrelationId, authInfo: AuthInfo) =
        runBlocking {
            runCommand(
                correlationId, emptyMap(), RequestType.GET_CURRENT_DRAFT_CONTENT,
            ) { implementation.getCurrentDraftContent(correlationId, authInfo) }
        }

    override fun getPdf(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.GET_PDF,
        ) { implementation.getPdf(correlationId, authInfo) }
    }

    /**
     * The photo Uri is not put into the logged parameters. Only the request type and the mapped
     * response are recorded.
     */
    override fun useAccidentSchemePhoto(
        correlationId: CorrelationId,
        uri: Uri,
        authInfo: AuthInfo,
    ) = runBlocking {
        runCommand(
            correlationId, emptyMap(), RequestType.USE_ACCIDENT_SCHEME_PHOTO,
        ) { implementation.useAccidentSchemePhoto(correlationId, uri, authInfo) }
    }

    /**
     * Forwarded without runCommand, so the certificate, the ownership text and the accident
     * description are never written as session events here. The nullable arguments pass through
     * untouched for the core to handle.
     */
    override fun setAdditionalData(
        correlationId: CorrelationId,
        participant: ParticipantType,
        certificate: VehicleCertificate?,
        driverOwnership: String?,
        policyDamageInsured: Boolean?,
        accidentDescription: String?,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setAdditionalData(correlationId, participant, certificate, driverOwnership, policyDamageInsured, accidentDescription, authInfo)
    }

    override fun setFirstBumpScheme(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        schemeType: FirstBumpSchemeType,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setFirstBumpScheme(correlationId, participantType, schemeType, authInfo)
    }

    override fun setPolicyInfo(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        number: String,
        generateQr: Boolean,
        serialNumber: String,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setPolicyInfo(correlationId, participantType, number, generateQr, serialNumber, authInfo)
    }

    /**
     * Fetching an image is not logged. The PhotoParams value is the same type that removePhoto
     * takes.
     */
    override fun getImage(
        correlationId: CorrelationId,
        document: PhotoParams,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.getImage(
            correlationId,
            document,
            authInfo,
        )
    }

    /**
     * The photo bytes, rotation and location go straight to the core and are not checked here.
     * Because location is typed Any?, this layer accepts any object or null for it.
     */
    override fun uploadProtectedPhoto(
        correlationId: CorrelationId,
        params: ProtectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.uploadProtectedPhoto(
            correlationId, params, photo, rotation, location, authInfo,
        )
    }

    override fun uploadUnprotectedPhoto(
        correlationId: CorrelationId,
        params: UnprotectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.uploadUnprotectedPhoto(
            correlationId, params, photo, rotation, location, authInfo,
        )
    }

    /**
     * The session events for this call carry RequestType.FINALIZE_SDK, which is the tag to look
     * for in the log.
     */
    override fun finalizeAccident(correlationId: CorrelationId, authInfo: AuthInfo) = runBlocking {
        runCommand(
            correlationId,
            emptyMap(),
            RequestType.FINALIZE_SDK,
        ) { implementation.finalizeAccident(correlationId, authInfo) }
    }

    override fun initLinkQr(
        correlationId: CorrelationId,
        deviceType: DraftQRDevicesType,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.initLinkQr(correlationId, deviceType, authInfo)
    }

    override fun setOwner(
        correlationId: CorrelationId,
        owner: Owner,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setOwner(correlationId, owner, participantType, authInfo)
    }

    override fun addWitnesses(
        correlationId: CorrelationId,
        witness: Witness?,
        witness2: Witness?,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.addWitnesses(correlationId, witness, witness2, authInfo)
    }

    /**
     * Takes no authInfo. Only the correlationId and the QR string reach the core, and the QR
     * string is kept out of the logged parameters.
     */
    override fun acceptLinkQr(correlationId: CorrelationId, qrCodeString: String) = runBlocking {
        runCommand(
            correlationId,
            emptyMap(),
            RequestType.ACCEPT_LINK_QR,
        ) { implementation.acceptLinkQr(correlationId, qrCodeString) }
    }

    override fun setAccidentAddress(
        correlationId: CorrelationId,
        address: String,
        authInfo: AuthInfo,
    ) = runBlocking {
        // The logged parameters hold the fixed mask "***" in place of the address, so the log
        // shows that an address was set without its text. The real address still goes to the core,
        // and the events carry RequestType.SET_ACCIDENT_COORDS.
        runCommand(
            correlationId,
            mapOf("address" to "***"),
            RequestType.SET_ACCIDENT_COORDS,
        ) { implementation.setAccidentAddress(correlationId, address, authInfo) }
    }

    /**
     * Personal data, the passport document and the license are forwarded without runCommand, so
     * none of them appear in session events from this adapter.
     */
    override fun setDriverInfo(
        correlationId: CorrelationId,
        esiaSubjId: String,
        info: DriverPersonalInfo,
        document: PassportESIA,
        license: License,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setDriverInfo(correlationId, esiaSubjId, info, document, license, authInfo)
    }

    /**
     * Called without runCommand, so mobileAppGuid, icLogin and icPassword never appear in session
     * events from this adapter. The remaining flags go to the core unchanged.
     */
    override fun initSdk(
        correlationId: CorrelationId,
        mobileAppGuid: String,
        icLogin: String,
        icPassword: String,
        useProductionApi: Boolean,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.initSdk(
            correlationId, mobileAppGuid, icLogin, icPassword, useProductionApi, authInfo,
        )
    }

    /**
     * The Date object is passed to the core as given, with no conversion in this layer.
     */
    override fun setAccidentDate(correlationId: CorrelationId, date: Date, authInfo: AuthInfo) =
        runBlocking {
            implementation.setAccidentDate(correlationId, date, authInfo)
        }

    /**
     * Not wrapped in runBlocking and not logged. The core's value, which may be null, is returned
     * directly on the calling thread.
     */
    override fun reviewTimeLeft(): Long? = implementation.reviewTimeLeft()

    /**
     * The damage list is forwarded as given, so an empty list reaches the core unchanged.
     */
    override fun setDamage(
        correlationId: CorrelationId,
        damage: List<DetailType>,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setDamage(correlationId, damage, participantType, authInfo)
    }

    override fun setCircumstances(
        correlationId: CorrelationId,
        circumstances: List<CircumstanceType>,
        participantType: ParticipantType,
        description: String,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.setCircumstances(correlationId, circumstances, participantType, description, authInfo)
    }

    /**
     * Creating a draft is not logged here, while later draft calls such as acceptDraft and
     * getDraftStatus are. The session log therefore holds no event for the creation step itself.
     */
    override fun createDraft(
        correlationId: CorrelationId,
        disagreements: Boolean,
        signDraft: Boolean,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.createDraft(correlationId, disagreements, signDraft, authInfo)
    }

    /**
     * Removal is forwarded without logging, using the same PhotoParams type that getImage takes.
     */
    override fun removePhoto(
        correlationId: CorrelationId,
        params: PhotoParams,
        authInfo: AuthInfo,
    ) = runBlocking {
        implementation.removePhoto(correlationId, params, authInfo)
    }
}
