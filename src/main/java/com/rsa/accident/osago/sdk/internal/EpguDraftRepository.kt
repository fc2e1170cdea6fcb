/*
 * Wraps remote order, draft, status, invitation and file-storage endpoints behind suspend calls
 * that each return a typed response or a downloaded File. Every method follows one sequence: put a
 * bearer token on the shared httpClient, build a map holding the stored session id and the
 * caller's correlation id, then hand the path, method and body to the inherited sendRequest (typed
 * results decoded with moshi) or executeRequest (file downloads, given the Android context). The
 * client header is the only state set here, so it must be written before each request goes out.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import android.content.Context
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.EmptyResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.ErrorResponse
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
 * Holds no per-call state of its own; the token is kept as a header on httpClient, and the session
 * id is read from sessionStorage anew on every call through sessionParams.
 */
internal class EpguDraftRepository(
    private val httpClient: ApiClient,
    private val moshi: Moshi,
    private val sessionStorage: SessionStorage,
    private val context: Context,
    errorMapper: ErrorMapper
) : BaseRequest(errorMapper), EuroprotocolApi {
    /**
     * GETs one order by id as form data and asks for the status history and attachment file to be
     * embedded through the embed query value.
     */
    override suspend fun getOrder(
        orderId: Long,
        correlationId: CorrelationId,
        accessToken: String
    ): OneDeviceStatusResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<String, OneDeviceStatusResponse>(
            urlPath = "/lk/v1/orders",
            url = "/$orderId",
            requestType = RequestBodyType.FormData,
            requestMethod = HttpMethod.GET,
            params = mapOf("embed" to "STATUS_HISTORY,ATTACHMENT_FILE"),
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Downloads a file for the order from storage using the dtp_report mnemonic; for orderId 15
     * the suffix is "/15/2/download" under "/storage/v2/files".
     */
    override suspend fun downloadReport(
        orderId: Long,
        correlationId: CorrelationId,
        accessToken: String
    ): File {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return executeRequest(
            urlPath = "/storage/v2/files",
            httpClient = httpClient,
            params = mapOf("mnemonic" to "dtp_report"),
            urlSuffix = "/$orderId/2/download",
            extraParams = sessionParams,
            context = context
        )
    }

    /**
     * Unlike the storage downloads, this one uses the orders path keyed by the draft id and sends
     * no query params.
     */
    override suspend fun downloadDraftFile(
        correlationId: CorrelationId,
        draftId: String,
        accessToken: String
    ): File {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return executeRequest(
            urlPath = "/lk/v1/orders",
            httpClient = httpClient,
            params = null,
            urlSuffix = "/$draftId/download",
            extraParams = sessionParams,
            context = context
        )
    }

    /**
     * Same storage route as downloadReport, but the caller picks the file id in the suffix and the
     * mnemonic is schemaDTP, so orderId 15 and fileId 3 give "/15/3/download".
     */
    override suspend fun downloadOrderFile(
        orderId: Long,
        correlationId: CorrelationId,
        fileId: Int,
        accessToken: String
    ): File {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return executeRequest(
            urlPath = "/storage/v2/files",
            httpClient = httpClient,
            params = mapOf("mnemonic" to "schemaDTP"),
            urlSuffix = "/$orderId/$fileId/download",
            extraParams = sessionParams,
            context = context
        )
    }

    /**
     * The files map is passed unchanged as the form-data params of a POST with no path suffix.
     */
    override suspend fun uploadFile(
        files: Map<String, Any>,
        accessToken: String,
        correlationId: CorrelationId
    ): EmptyResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<String, EmptyResponse>(
            urlPath = "/storage/v1/files/upload",
            url = null,
            requestType = RequestBodyType.FormData,
            requestMethod = HttpMethod.POST,
            params = files,
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Only this draft call inspects failures; any other exception from sendRequest passes through
     * untouched.
     */
    override suspend fun approveDraft(
        correlationId: CorrelationId,
        draftId: String,
        accessToken: String
    ): AcceptResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        try {
            // An empty request is still sent as the JSON body of this POST.
            return sendRequest<BrokenEmptyRequest, AcceptResponse>(
                urlPath = "/europrotocol/v1/draft",
                url = "/$draftId/approve",
                requestType = RequestBodyType.ApplicationJson,
                requestMethod = HttpMethod.POST,
                fields = BrokenEmptyRequest(),
                extraParams = sessionParams,
                moshi = moshi,
                httpClient = httpClient
            )
        } catch (e: HttpErrorException) {
            // An unreadable error body is treated as no error code
            val error = try {
                // A null body becomes an empty string before parsing, so the failure lands in the
                // catch below rather than being skipped.
                moshi.adapter(ErrorResponse::class.java)!!.fromJson(e.body() ?: "")!!
            } catch (ignored: Throwable) {
                null
            }
            // Only code 7 is mapped, to SESSION_EXPIRED; any other code, or no parsed body,
            // rethrows the original HttpErrorException with its body intact.
            if (error?.code == 7) {
                throw SdkErrorException(ErrorType.SESSION_EXPIRED)
            }
            throw e
        }
    }

    /**
     * Mirrors approveDraft with the reject suffix, but HTTP errors are not mapped and reach the
     * caller as they are.
     */
    override suspend fun declineDraft(
        correlationId: CorrelationId,
        draftId: String,
        accessToken: String
    ): DeclineResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<BrokenEmptyRequest, DeclineResponse>(
            urlPath = "/europrotocol/v1/draft",
            url = "/$draftId/reject",
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.POST,
            fields = BrokenEmptyRequest(),
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * A GET that still declares a JSON body type and passes an EmptyRequest as its fields.
     */
    override suspend fun getTwoDevicesStatus(
        correlationId: CorrelationId,
        draftId: String,
        accessToken: String
    ): TwoDevicesStatusResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<EmptyRequest, TwoDevicesStatusResponse>(
            urlPath = "/europrotocol/v1/status",
            url = "/$draftId",
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.GET,
            fields = EmptyRequest(),
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Writes the header on the shared client rather than per request, so each public method calls
     * this first; skipping it would send whatever token the client already holds.
     */
    fun setAuthorization(accessToken: String) {
        httpClient.addHeader("Authorization", "Bearer $accessToken")
    }

    /**
     * The caller's InvitationRequest is the JSON body, posted to a fixed path with no suffix.
     */
    override suspend fun invite(
        correlationId: CorrelationId,
        accessToken: String,
        request: InvitationRequest
    ): InviteResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<InvitationRequest, InviteResponse>(
            urlPath = "/lk/v1/europrotocol/invite",
            url = null,
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.POST,
            fields = request,
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Reads a draft's content with a form-data GET and no params.
     */
    override suspend fun getDraft(
        correlationId: CorrelationId,
        draftId: String,
        accessToken: String
    ): DraftContentResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<String, DraftContentResponse>(
            urlPath = "/europrotocol/v1/draft",
            url = "/$draftId",
            requestType = RequestBodyType.FormData,
            requestMethod = HttpMethod.GET,
            params = null,
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * The presence of draftId picks both the base path and the suffix.
     */
    override suspend fun createDraft(
        correlationId: CorrelationId,
        request: CreateDraftRequest,
        draftId: String?,
        accessToken: String
    ): CreateDraftResponse {
        setAuthorization(accessToken)
        // With draftId "abc" the request goes to "/europrotocol/v1/draft" plus "/abc"; with null
        // it goes to "/lk/v2/europrotocol/draft" with no suffix.
        val url = if (draftId != null) {
            "/$draftId"
        } else null
        val sessionParams = sessionParams(correlationId)
        val urlPath = if (draftId != null) {
            "/europrotocol/v1/draft"
        } else {
            "/lk/v2/europrotocol/draft"
        }
        return sendRequest<CreateDraftRequest, CreateDraftResponse>(
            urlPath = urlPath,
            url = url,
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.POST,
            fields = request,
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Posts to the order's sign/reset suffix with the same body type the draft approve and reject
     * calls use.
     */
    override suspend fun resetSign(orderId: Long, correlationId: CorrelationId, accessToken: String): EmptyResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<BrokenEmptyRequest, EmptyResponse>(
            urlPath = "/lk/v1/orders",
            url = "/$orderId/sign/reset",
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.POST,
            fields = BrokenEmptyRequest(),
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Posts to a fixed invitation suffix under the order, with no invitation details in the body,
     * unlike invite above.
     */
    override suspend fun sendInvitation(orderId: Long, correlationId: CorrelationId, accessToken: String): EmptyResponse {
        setAuthorization(accessToken)
        val sessionParams = sessionParams(correlationId)
        return sendRequest<BrokenEmptyRequest, EmptyResponse>(
            urlPath = "/lk/v1/orders",
            url = "/$orderId/invitations/inviteToEuroprotocol/send",
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = HttpMethod.POST,
            fields = BrokenEmptyRequest(),
            extraParams = sessionParams,
            moshi = moshi,
            httpClient = httpClient
        )
    }

    /**
     * Builds the extra params passed with every request from this class; the session id is read at
     * call time, so a change in sessionStorage applies to the next call.
     */
    fun sessionParams(correlationId: CorrelationId): Map<Any, Any?> {
        val sessionId = sessionStorage.sessionId
        return mapOf(
            ExtraKey.SESSION_ID to sessionId,
            ExtraKey.CORRELATION_ID to correlationId,
        )
    }
}
