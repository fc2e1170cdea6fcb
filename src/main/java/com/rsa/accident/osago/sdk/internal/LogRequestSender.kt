package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogResponse

internal class LogRequestSender(
    sessionCommand: SessionConfig,
    private val httpClient: ApiClient,
    private val moshi: Moshi,
    errorMapper: ErrorMapper,
    private val sessionStorage: SessionStorage
): BaseRequest(errorMapper), LanitApi {

    override suspend fun sendLogs(request: LogRequest): LogResponse {
        val method = RequestParam("/sm-1.0/rest/sdk-log", HttpMethod.POST)

        // The credentials go onto the shared client, not into the per-call extras, which stay
        // empty.
        httpClient.addHeader("mobileAppLogin", sessionStorage.aisLogin)
        httpClient.addHeader("mobileAppPassword", sessionStorage.aisPassword)

        // The identifiers travel as query parameters and the events as the JSON body; the request
        // carries no correlation id.
        return sendRequest<LogRequest, LogResponse>(
            urlPath = method.url,
            url = request.asQueryParams(),
            requestType = RequestBodyType.ApplicationJson,
            requestMethod = method.type,
            fields = request,
            extraParams = emptyMap(),
            moshi = moshi,
            httpClient = httpClient
        )
    }
}
