/*
 * Wraps the AIS remote API as blocking calls that return checked domain values. Each public method
 * builds a meta map holding the session and correlation ids and a request carrying the app and
 * secure GUIDs from SessionStorage. It then runs the suspend API call through executeApi, which
 * blocks the thread and turns server error lists into exceptions. Finally it casts the response to
 * its concrete type and rejects missing required fields with SdkErrorException codes.
 * apiLazy.get() is only called inside the executeApi block, so the API client is first obtained on
 * the first request.
 */
package com.rsa.accident.osago.sdk.internal

import dagger.Lazy as ApiProvider
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionsResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.uploadphoto.UploadPhotoResponse
import com.rsa.accident.osago.sdk.internal.domain.model.Draft
import com.rsa.accident.osago.sdk.internal.domain.model.LocalPhotoInfo
import com.rsa.accident.osago.sdk.internal.domain.model.PolicyModel
import com.rsa.accident.osago.sdk.publicclasses.model.DriverPersonalInfo
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.PassportESIA
import com.rsa.accident.osago.sdk.publicclasses.model.ServicesStatus

import java.io.ByteArrayInputStream
import kotlinx.coroutines.runBlocking

internal class AisRepository(
    internal val apiLazy: ApiProvider<AisRemoteApi>,
    private val sessionStorage: SessionStorage,
    private val mapper: DtpRequestMapper,
    private val deviceInfoService: DeviceInfoService
) : AisService {
    /**
     * Fetches extended policy data and accepts only the first returned entry, and only if it has
     * the fields that PolicyModel needs.
     */
    override fun getPolicy(
        correlationId: CorrelationId,
        policyId: OsagoPlatformId?,
        serialNumber: PolicySerialNumber,
        number: PolicyNumber,
    ): PolicyModel {
        val sessionId = sessionStorage.sessionId
        // This meta map is passed alongside the body rather than inside it, and every method here
        // builds the same two entries.
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        val requestModel = PolicyInfoExtendedRequest(
            policyId = policyId,
            sdkVersion = sessionStorage.mobileAppGuid,
            policyNumber = number,
            policySeries = serialNumber,
            merchantId = sessionStorage.secureGuid
        )
        // executeApi is typed to BaseResponse, so the cast restores the concrete type, and "as"
        // throws ClassCastException if the API returns another type.
        val response = executeApi {
            apiLazy.get().policyInfoExtended(requestModel, extras)
        } as PolicyInfoExtendedResponse

        // This catches both a null list and an empty one, so either gives POLICY_NOT_FOUND rather
        // than a later failure from first().
        if (response.policyInfoExtended.isNullOrEmpty()) {
            throw SdkErrorException(POLICY_NOT_FOUND)
        }

        // Only the first entry is used.
        val policyInfoExtended = response.policyInfoExtended.first()
        if (policyInfoExtended.insurerName == null) {
            throw SdkErrorException(POLICY_DATA_INCOMPLETE)
        }
        if (policyInfoExtended.dateActionEnd == null) {
            throw SdkErrorException(POLICY_DATA_INCOMPLETE)
        }
        // The response's policyId is required only when the caller asked by id: with policyId
        // passed and none returned this throws, but with policyId null a missing id is accepted.
        if (policyId != null && policyInfoExtended.policyId == null) {
            throw SdkErrorException(POLICY_DATA_INCOMPLETE)
        }

        // Series and number come from the caller's arguments, not from the response entry.
        return DtpRequestMapper.toPolicyModel(policyInfoExtended, number = number, serialNumber = serialNumber)
    }

    override fun getActualSdkVersions(correlationId: CorrelationId) : List<SdkVersion> {
        val sessionId = sessionStorage.sessionId
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        val requestBody = SdkVersionRequest(
            sessionStorage.mobileAppGuid,
            sessionStorage.secureGuid,
            deviceInfoService.platform
        )
        val response = executeApi {
            apiLazy.get().sdkVersions(requestBody, extras)
        } as SdkVersionsResponse

        // Unlike the other methods, a missing field here is not an error and gives an empty list.
        return response.actualVersions ?: emptyList()
    }

    override fun registerUser(
        correlationId: CorrelationId,
        personData: DriverPersonalInfo,
        license: License,
        passport: PassportESIA,
        esiaSubjId: String
    ): AisUserId {
        val sessionId = sessionStorage.sessionId
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        // Unlike the other methods, this request is built by the injected mapper instance, not by
        // the DtpRequestMapper companion.
        val requestModel = mapper.buildRegisterUserRequest(
            personData,
            passport,
            esiaSubjId,
            sessionStorage.mobileAppGuid,
            sessionStorage.secureGuid,
            license
        )
        val response = executeApi {
            apiLazy.get().registerUser(requestModel, extras)
        } as RegisterUserResponse

        if (response.userId == null) {
            throw SdkErrorException(USER_NOT_REGISTERED)
        }

        return response.userId
    }

    override fun sendNotice(
        correlationId: CorrelationId,
        draft: Draft,
        localPhotos: List<LocalPhotoInfo>
    ): DtpNumber {
        val sessionId = sessionStorage.sessionId
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        val requestModel = DtpRequestMapper.buildSendNoticeRequest(
            sessionStorage.mobileAppGuid,
            sessionStorage.secureGuid,
            draft,
            localPhotos
        )
        // Any non-empty error list in the response has already been thrown as an exception inside
        // executeApi before the dtpNumber check runs.
        val response = executeApi {
            apiLazy.get().sendNotice(requestModel, extras)
        } as SendNoticeResponse

        if (response.dtpNumber == null) {
            // Because executeApi throws for any non-empty error list, this list is empty by the
            // time this line runs, so the exception carries no entries.
            val validationErrors = response.errors?.map { ValidationException.ValidationError(it.code, it.message) } ?: emptyList()
            throw ValidationException(validationErrors)
        }

        return response.dtpNumber
    }

    override fun uploadPhoto(
        correlationId: CorrelationId,
        userId: AisUserId,
        photoBytes: ByteArray,
        fileName: String
    ): FileGuid {
        val sessionId = sessionStorage.sessionId
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        // The photo goes as a field map, with the bytes wrapped in a stream paired with fileName
        // and the AIS user id as a separate field.
        val response = executeApi {
            apiLazy.get().uploadPhoto(
                fields = mapOf("userId" to userId, "file" to FileRequestBody(ByteArrayInputStream(photoBytes), fileName)),
                meta = extras
            )
        } as UploadPhotoResponse

        if (response.fileGuid == null) {
            throw SdkErrorException(PHOTO_NOT_UPLOADED)
        }

        return response.fileGuid
    }

    override fun checkServices(correlationId: CorrelationId): ServicesStatus {
        val sessionId = sessionStorage.sessionId
        val extras = mapOf<Any, Any>(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
        val requestBody = CheckServicesRequest(
            guid = sessionStorage.mobileAppGuid,
            secureguid = sessionStorage.secureGuid
        )
        val response = executeApi {
            apiLazy.get().checkServices(requestBody, extras)
        } as CheckServicesResponse

        // Only detailedStatus is checked, but the whole response is handed to the mapper.
        if (response.detailedStatus == null) {
            throw SdkErrorException(SERVICES_STATUS_UNAVAILABLE)
        }

        return DtpRequestMapper.toServicesStatus(response)
    }

    /**
     * runBlocking suspends nothing for the caller: it blocks the calling thread until the suspend
     * block finishes and rethrows whatever the block throws.
     */
    private fun executeApi(block: suspend () -> BaseResponse): BaseResponse {
        return runBlocking {
            val res = block()

            // Error code 1203 is reported through its own exception
            if (res.errors?.any { it.code == 1203 } == true) {
                throw AisError1203Exception()
            }

            val errors = res.errors
            // Only a null or empty error list lets the response through to the caller.
            if (!errors.isNullOrEmpty()) {
                val validationErrors = errors.map { ValidationException.ValidationError(it.code, it.message) }
                throw ValidationException(validationErrors)
            }

            res
        }
    }
}
