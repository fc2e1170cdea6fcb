/*
 * Declares the SDK's blocking internal operations. Every method except reviewTimeLeft takes a
 * CorrelationId first and returns a Response. All methods except reviewTimeLeft, readPolicyByQr
 * and acceptLinkQr take an AuthInfo last. AccidentApiProvider supplies the implementation through
 * AppModule.createAccidentApi, which returns an AccidentApiImpl.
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

/**
 * Методы SDK, вызываемые через RSASDK. Every call is blocking and returns its result as a
 * [Response]; failures come back as an Error response.
 */
internal interface AccidentApi {

    /**
     * getDraftContent and getCurrentDraftContent share one signature, so the compiler cannot catch
     * a call to the wrong one.
     */
    fun getDraftContent(correlationId: CorrelationId, authInfo: AuthInfo): Response

    /** Reads a policy from the QR code printed on it. */
    fun readPolicyByQr(correlationId: CorrelationId, qrCodeString: String): Response

    fun declineDraft(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun acceptDraft(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun checkServices(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun getDraftStatus(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun sendNotice(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun getCurrentDraftContent(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun getPdf(correlationId: CorrelationId, authInfo: AuthInfo): Response

    /**
     * The scheme photo is passed as an Android Uri, unlike the upload methods, which take the
     * image bytes themselves.
     */
    fun useAccidentSchemePhoto(correlationId: CorrelationId, uri: Uri, authInfo: AuthInfo): Response

    /**
     * The four nullable values mirror the fields of AdditionalInfo that toStoredAdditionalInfo
     * copies; the certificate is the only one it converts.
     */
    fun setAdditionalData(
        correlationId: CorrelationId,
        participant: ParticipantType,
        certificate: VehicleCertificate?,
        driverOwnership: String?,
        policyDamageInsured: Boolean?,
        accidentDescription: String?,
        authInfo: AuthInfo,
    ): Response

    fun setFirstBumpScheme(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        schemeType: FirstBumpSchemeType,
        authInfo: AuthInfo,
    ): Response

    /**
     * number and serialNumber are both plain Strings, with generateQr between them, so swapped
     * arguments still compile.
     */
    fun setPolicyInfo(
        correlationId: CorrelationId,
        participantType: ParticipantType,
        number: String,
        generateQr: Boolean,
        serialNumber: String,
        authInfo: AuthInfo,
    ): Response

    /**
     * getImage and removePhoto take the general PhotoParams, while the two upload methods take
     * ProtectedPhotoParams or UnprotectedPhotoParams.
     */
    fun getImage(correlationId: CorrelationId, document: PhotoParams, authInfo: AuthInfo): Response

    /**
     * photo holds the image bytes, rotation is an Int passed alongside them, and location is
     * untyped and nullable; uploadUnprotectedPhoto has the same shape.
     */
    fun uploadProtectedPhoto(
        correlationId: CorrelationId,
        params: ProtectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ): Response

    fun uploadUnprotectedPhoto(
        correlationId: CorrelationId,
        params: UnprotectedPhotoParams,
        photo: ByteArray,
        rotation: Int,
        location: Any?,
        authInfo: AuthInfo,
    ): Response

    fun finalizeAccident(correlationId: CorrelationId, authInfo: AuthInfo): Response

    fun initLinkQr(correlationId: CorrelationId, deviceType: DraftQRDevicesType, authInfo: AuthInfo): Response

    fun setOwner(
        correlationId: CorrelationId,
        owner: Owner,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ): Response

    /**
     * Takes at most two witnesses, and either may be null.
     */
    fun addWitnesses(correlationId: CorrelationId, witness: Witness?, witness2: Witness?, authInfo: AuthInfo): Response

    /** Accepts the invitation from the QR code shown by the other participant. */
    fun acceptLinkQr(correlationId: CorrelationId, qrCodeString: String): Response

    fun setAccidentAddress(correlationId: CorrelationId, address: String, authInfo: AuthInfo): Response

    /**
     * esiaSubjId is also taken by AisService.registerUser, along with the same three personal
     * types, there in a different order and with esiaSubjId last.
     */
    fun setDriverInfo(
        correlationId: CorrelationId,
        esiaSubjId: String,
        info: DriverPersonalInfo,
        document: PassportESIA,
        license: License,
        authInfo: AuthInfo,
    ): Response

    /**
     * icLogin and icPassword arrive as plain Strings beside mobileAppGuid, and useProductionApi is
     * a flag in the same call; all of them precede the AuthInfo, as everywhere else.
     */
    fun initSdk(
        correlationId: CorrelationId,
        mobileAppGuid: String,
        icLogin: String,
        icPassword: String,
        useProductionApi: Boolean,
        authInfo: AuthInfo,
    ): Response

    fun setAccidentDate(correlationId: CorrelationId, date: Date, authInfo: AuthInfo): Response

    /** Milliseconds left until the session timer expires, or null when it is not running. */
    fun reviewTimeLeft(): Long?

    fun setDamage(
        correlationId: CorrelationId,
        damage: List<DetailType>,
        participantType: ParticipantType,
        authInfo: AuthInfo,
    ): Response

    /**
     * setDamage and setCircumstances both put participantType after the list; setCircumstances
     * also takes a free-text description.
     */
    fun setCircumstances(
        correlationId: CorrelationId,
        circumstances: List<CircumstanceType>,
        participantType: ParticipantType,
        description: String,
        authInfo: AuthInfo,
    ): Response

    /**
     * disagreements and signDraft are adjacent Booleans, so their order must be checked at each
     * call site.
     */
    fun createDraft(
        correlationId: CorrelationId,
        disagreements: Boolean,
        signDraft: Boolean,
        authInfo: AuthInfo,
    ): Response

    fun removePhoto(correlationId: CorrelationId, params: PhotoParams, authInfo: AuthInfo): Response
}
