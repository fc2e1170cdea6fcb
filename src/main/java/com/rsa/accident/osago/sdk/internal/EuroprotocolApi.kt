/*
 * Declares the suspend HTTP calls to EPGU, so every call must run in a coroutine. Order calls take
 * a Long orderId and draft calls a String draftId. The download calls return a File, while
 * EpguService's downloads return ByteArray. Parameter order varies between calls, and draftId and
 * accessToken are both String, so positional arguments can be swapped without a compile error;
 * named arguments avoid that.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.accept.AcceptResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.CreateDraftRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft.CreateDraftResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.decline.DeclineResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite.InvitationRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite.InviteResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft.DraftContentResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.OneDeviceStatusResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.TwoDevicesStatusResponse
import java.io.File

/**
 * HTTP API ЕПГУ для европротокола. Each call takes the ESIA access token of the user.
 */
internal interface EuroprotocolApi {
    suspend fun getOrder(orderId: Long, correlationId: CorrelationId, accessToken: String): OneDeviceStatusResponse

    suspend fun downloadReport(orderId: Long, correlationId: CorrelationId, accessToken: String): File

    suspend fun downloadDraftFile(correlationId: CorrelationId, draftId: String, accessToken: String): File

    /**
     * fileId is an Int, unlike the String documentId that EpguService.downloadDocument takes.
     */
    suspend fun downloadOrderFile(orderId: Long, correlationId: CorrelationId, fileId: Int, accessToken: String): File

    /**
     * Unlike the other calls, the access token comes before the correlation id here, and the
     * payload is an untyped String-keyed map.
     */
    suspend fun uploadFile(files: Map<String, Any>, accessToken: String, correlationId: CorrelationId): EmptyResponse

    suspend fun approveDraft(correlationId: CorrelationId, draftId: String, accessToken: String): AcceptResponse

    suspend fun declineDraft(correlationId: CorrelationId, draftId: String, accessToken: String): DeclineResponse

    suspend fun getTwoDevicesStatus(correlationId: CorrelationId, draftId: String, accessToken: String): TwoDevicesStatusResponse

    suspend fun invite(correlationId: CorrelationId, accessToken: String, request: InvitationRequest): InviteResponse

    suspend fun getDraft(correlationId: CorrelationId, draftId: String, accessToken: String): DraftContentResponse

    /**
     * draftId is nullable here, so this call can be made without one.
     */
    suspend fun createDraft(
        correlationId: CorrelationId,
        request: CreateDraftRequest,
        draftId: String?,
        accessToken: String
    ): CreateDraftResponse

    /**
     * resetSign and sendInvitation both take the order id and return EmptyResponse.
     */
    suspend fun resetSign(orderId: Long, correlationId: CorrelationId, accessToken: String): EmptyResponse

    suspend fun sendInvitation(orderId: Long, correlationId: CorrelationId, accessToken: String): EmptyResponse
}
