/*
 * Exposes the accident-report SDK as one object whose methods each hand their work to the api held
 * by the SdkComponents singleton, so every call works against the same instance. Before
 * delegating, most methods get a correlation id through generateCorrelationId, which blocks the
 * calling thread on the session command. reviewTimeLeft is the exception and calls the api
 * directly. Arguments pass through unchanged, although several are reordered to match the api's
 * parameter order. Most methods return a Response, and callers must inspect it by subtype because
 * Response is sealed.
 */
package com.rsa.accident.osago.sdk.publicclasses

import android.net.Uri
import com.rsa.accident.osago.sdk.internal.CorrelationId
import com.rsa.accident.osago.sdk.internal.SdkComponents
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
 * Every public call fetches SdkComponents.getInstance() and stamps the request with a fresh
 * correlation id from generateCorrelationId, so no two calls share an id.
 */
object RSASDK {

    /**
     * Forwards the credentials, the isProd environment flag and authInfo in the order they are
     * declared, after the correlation id.
     */
    fun initSDK(
        guid: String,
        icLogin: String,
        icPassword: String,
        isProd: Boolean,
        authInfo: AuthInfo
    ): Response {
        return SdkComponents.getInstance().api.initSdk(
            generateCorrelationId(),
            guid,
            icLogin,
            icPassword,
            isProd,
            authInfo
        )
    }

    fun checkServices(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.checkServices(generateCorrelationId(), authInfo)
    }

    /**
     * Delegates to the api's finalizeAccident; no local teardown happens here.
     */
    fun finalizeSDK(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.finalizeAccident(generateCorrelationId(), authInfo)
    }

    fun createDraft(
        disagreements: Boolean,
        create: Boolean,
        authInfo: AuthInfo
    ): Response {
        return SdkComponents.getInstance().api.createDraft(
            generateCorrelationId(),
            disagreements,
            create,
            authInfo
        )
    }

    /**
     * Takes no AuthInfo and generates no correlation id; a null from the api is returned to the
     * caller unchanged.
     */
    fun reviewTimeLeft(): Long? {
        return SdkComponents.getInstance().api.reviewTimeLeft()
    }

    fun getDraftContent(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.getDraftContent(generateCorrelationId(), authInfo)
    }

    fun getDraftStatus(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.getDraftStatus(generateCorrelationId(), authInfo)
    }

    fun acceptDraft(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.acceptDraft(generateCorrelationId(), authInfo)
    }

    fun declineDraft(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.declineDraft(generateCorrelationId(), authInfo)
    }

    /**
     * Routes to getCurrentDraftContent, which is a different api call from the one behind
     * getDraftContent.
     */
    fun getCurrentContent(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.getCurrentDraftContent(generateCorrelationId(), authInfo)
    }

    fun getPDF(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.getPdf(generateCorrelationId(), authInfo)
    }

    /**
     * Returns nothing and takes no AuthInfo, so any result or status from acceptLinkQr is not
     * visible to the caller.
     */
    fun acceptLinkQR(code: String) {
        SdkComponents.getInstance().api.acceptLinkQr(generateCorrelationId(), code)
    }

    fun initLinkQR(deviceType: DraftQRDevicesType, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.initLinkQr(generateCorrelationId(), deviceType, authInfo)
    }

    fun getImage(
        document: PhotoParams,
        authInfo: AuthInfo
    ): Response {
        return SdkComponents.getInstance().api.getImage(generateCorrelationId(), document, authInfo)
    }

    fun removePhoto(params: PhotoParams, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.removePhoto(generateCorrelationId(), params, authInfo)
    }

    fun useAccidentSchemePhoto(uri: Uri, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.useAccidentSchemePhoto(generateCorrelationId(), uri, authInfo)
    }

    /**
     * Maps to setFirstBumpScheme, which records the first-impact scheme for the given participant.
     */
    fun setAccidentFirstHit(participantType: ParticipantType, schemeType: FirstBumpSchemeType, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.setFirstBumpScheme(generateCorrelationId(), participantType, schemeType, authInfo)
    }

    /**
     * Forwards the address string to setAccidentAddress as given; no coordinates are parsed or
     * computed here.
     */
    fun setAccidentCoords(address: String, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.setAccidentAddress(generateCorrelationId(), address, authInfo)
    }

    /**
     * The Date is passed to setAccidentDate without conversion.
     */
    fun setAccidentTime(date: Date, authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.setAccidentDate(generateCorrelationId(), date, authInfo)
    }

    fun setAccidentCircumstances(
        participant: ParticipantType,
        types: List<CircumstanceType>,
        description: String,
        authInfo: AuthInfo
    ): Response {
        // The api expects the circumstance list before the participant, the reverse of this
        // method's parameter order.
        return SdkComponents.getInstance().api.setCircumstances(
            generateCorrelationId(),
            types,
            participant,
            description,
            authInfo
        )
    }

    fun setAccidentDamagedParts(
        participant: ParticipantType,
        types: List<DetailType>,
        authInfo: AuthInfo
    ): Response {
        // As with circumstances, setDamage takes the detail list before the participant.
        return SdkComponents.getInstance().api.setDamage(generateCorrelationId(), types, participant, authInfo)
    }

    fun setAccidentWitnessInfo(
        first: Witness?,
        second: Witness?,
        authInfo: AuthInfo
    ): Response {
        // Either witness may be null, and both are forwarded without a check, so the api decides
        // what an absent witness means.
        return SdkComponents.getInstance().api.addWitnesses(generateCorrelationId(), first, second, authInfo)
    }


    fun setAdditionalData(
        participant: ParticipantType,
        vehicleCertificate: VehicleCertificate?,
        driverOwnership: String?,
        policyDamageInsured: Boolean?,
        accidentDescription: String?,
        authInfo: AuthInfo
    ): Response {
        // Every optional field is forwarded even when null, in the api's own parameter order.
        return SdkComponents.getInstance().api.setAdditionalData(
            generateCorrelationId(),
            participant,
            vehicleCertificate,
            driverOwnership,
            policyDamageInsured,
            accidentDescription,
            authInfo
        )
    }

    fun setPolicyInfo(
        participantType: ParticipantType,
        number: String,
        serialNumber: String,
        generateQR: Boolean,
        authInfo: AuthInfo
    ): Response {
        // The api takes generateQR before serialNumber, while this method lists serialNumber
        // first.
        return SdkComponents.getInstance().api.setPolicyInfo(
            generateCorrelationId(),
            participantType,
            number,
            generateQR,
            serialNumber,
            authInfo
        )
    }

    fun setDriverInfo(
        esiaSubjId: String,
        info: DriverPersonalInfo,
        document: PassportESIA,
        license: License,
        authInfo: AuthInfo
    ): Response {
        // Unlike the other setters, this call passes no ParticipantType.
        return SdkComponents.getInstance().api.setDriverInfo(
            generateCorrelationId(),
            esiaSubjId,
            info,
            document,
            license,
            authInfo
        )
    }

    fun setOwner(
        participant: ParticipantType,
        owner: Owner,
        authInfo: AuthInfo
    ): Response {
        // The owner comes before the participant in the api call.
        return SdkComponents.getInstance().api.setOwner(generateCorrelationId(), owner, participant, authInfo)
    }

    fun sendNotice(authInfo: AuthInfo): Response {
        return SdkComponents.getInstance().api.sendNotice(generateCorrelationId(), authInfo)
    }


    /**
     * Blocks the calling thread until nextCorrelationId returns. Each public method calls this
     * once, so a call like setOwner waits for exactly one id before its api call runs.
     */
    private fun generateCorrelationId(): CorrelationId =
        runBlocking { SdkComponents.getInstance().sessionCommand.nextCorrelationId() }
}
