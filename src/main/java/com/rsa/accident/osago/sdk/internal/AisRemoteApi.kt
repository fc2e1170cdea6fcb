/*
 * Declares the suspending calls to the AIS server. Five of them send a typed request object and
 * uploadPhoto sends a field map; each also takes a meta map and returns its own response type.
 * AisRemoteApiProvider builds the implementation, and AisServiceProvider hands it lazily to
 * AisRepository.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services.CheckServicesResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp.SendNoticeResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy.PolicyInfoExtendedResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser.RegisterUserResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version.SdkVersionsResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.uploadphoto.UploadPhotoResponse

/**
 * HTTP API АИС. meta carries the session and correlation ids for the request listeners.
 */
internal interface AisRemoteApi {
    /**
     * Suspending, like every call here, so it can only be called from a coroutine or another
     * suspend function.
     */
    suspend fun checkServices(request: CheckServicesRequest, meta: Map<Any, Any>): CheckServicesResponse

    suspend fun sendNotice(request: SendNoticeRequest, meta: Map<Any, Any>): SendNoticeResponse

    suspend fun policyInfoExtended(request: PolicyInfoExtendedRequest, meta: Map<Any, Any>): PolicyInfoExtendedResponse

    /**
     * Shares its name with AisService.registerUser, which returns an AisUserId string rather than
     * this response.
     */
    suspend fun registerUser(request: RegisterUserRequest, meta: Map<Any, Any>): RegisterUserResponse

    /**
     * Takes an SdkVersionRequest and returns an SdkVersionsResponse, while
     * AisService.getActualSdkVersions exposes the versions as a plain list of strings.
     */
    suspend fun sdkVersions(request: SdkVersionRequest, meta: Map<Any, Any>): SdkVersionsResponse

    /** Sends the fields as multipart form data. */
    suspend fun uploadPhoto(fields: Map<String, Any>, meta: Map<Any, Any>): UploadPhotoResponse
}
