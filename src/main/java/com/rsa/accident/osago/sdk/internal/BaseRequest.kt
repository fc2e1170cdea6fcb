package com.rsa.accident.osago.sdk.internal

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Базовый класс API запросов.
abstract class BaseRequest(private val errorMapper: ErrorMapper) {
    /**
     * Listeners run in insertion order; the list is not synchronized, so add them before requests
     * start.
     */
    private val interceptors: MutableList<RequestListener> = ArrayList()
    fun addInterceptor(interceptor: RequestListener) {
        interceptors.add(interceptor)
    }

    // Загрузка файла на главном потоке с уведомлением перехватчиков.
    suspend fun executeRequest(
        endpoint: String,
        httpClient: ApiClient,
        queryParams: Map<String, Any?>,
        resourceId: String,
        headers: Map<String, String>,
        context: Context,
    ): File = withContext(Dispatchers.Main) {
        // Bridges the callback download into a suspend call; each callback path resumes the
        // continuation exactly once.
        suspendCoroutine { continuation ->
            val callback = object : FileDownloadListener(context) {
                override fun onSuccess(statusCode: Int, file: File?) {
                    // Success is reported through reportError too, with a null error, so listeners
                    // see every status code.
                    for (listener in interceptors) {
                        listener.reportError(
                            statusCode,
                            httpClient.buildUrl(endpoint, resourceId),
                            null,
                            null,
                            headers
                        )
                    }
                    // A success callback without a file still fails the call, with an
                    // HttpException carrying the status code.
                    if (file != null) {
                        continuation.resume(file)
                    } else {
                        continuation.resumeWithException(
                            HttpException(
                                statusCode,
                                null
                            )
                        )
                    }
                }

                override fun onFailure(statusCode: Int, e: Throwable) {
                    for (listener in interceptors) {
                        listener.reportError(
                            statusCode,
                            httpClient.buildUrl(endpoint, resourceId),
                            null,
                            e,
                            headers
                        )
                    }
                    // Failures reach the caller only after errorMapper turns them into the SDK's
                    // error type.
                    continuation.resumeWithException(errorMapper.mapError(null, e))
                }
            }

            // логирование
            for (listener in interceptors) {
                // Listeners get the request before the download starts, so the log entry comes
                // ahead of any result.
                listener.send(
                    HttpMethod.GET,
                    httpClient.buildUrl(endpoint, resourceId),
                    queryParams.toString(),
                    headers,
                    httpClient.headers
                )
            }

            httpClient.downloadFile(endpoint, resourceId, queryParams, callback)
        }
    }
    companion object {

        /**
         * An empty body and an empty JSON array both become "{}" so object parsing always gets an
         * object; other text passes unchanged.
         */
        fun normalizeResponse(response: String): String {
            var responseFinal = response
            if (responseFinal.isEmpty()) {
                responseFinal = "{}"
            }
            if (responseFinal == "[]") {
                responseFinal = "{}"
            }
            return responseFinal
        }
    }
}
