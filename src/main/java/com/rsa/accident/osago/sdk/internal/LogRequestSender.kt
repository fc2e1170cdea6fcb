package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LogRequestSender(
    sessionCommand: SessionConfig,
    private val httpClient: ApiClient,
    private val moshi: Moshi,
    errorMapper: ErrorMapper,
    private val sessionStorage: SessionStorage
): BaseRequest(errorMapper), LanitApi {

    override suspend fun sendLog(request: LogRequest) {
        val method = RequestParam("/sm-1.0/rest/sdk-log", HttpMethod.POST)

        val headers = emptyMap<String, String>()
        // The credentials go onto the shared client, not into the per-call headers map, which
        // stays empty.
        httpClient.addHeader("mobileAppLogin", sessionStorage.login())
        httpClient.addHeader("mobileAppPassword", sessionStorage.password())

        // The call runs on the main dispatcher, and the result is built with no correlation id.
        return withContext(Dispatchers.Main) { invoke(LogResponse::class.java) {
            return@invoke RequestResult.CORRELATED(
                    moshi,
                    httpClient,
                    response = httpClient.invokeRequest(
                        method,
                        request.asQueryParams(),
                        parameters = request,
                        headers = headers,
                        contentType = ContentType.JSON
                    ),
                    correlationId = null
                )
            }
        }
    }
}
