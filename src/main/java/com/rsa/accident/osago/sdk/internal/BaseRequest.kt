/*
 * Turns callback-based ApiClient calls into suspend functions: each call switches to
 * Dispatchers.Main, suspends, starts the client request with a callback and resumes from that
 * callback with a value or an exception. executeRequest yields a downloaded File, while
 * sendRequest uses Moshi to write In and parse Out. Both notify the shared interceptors list,
 * which is read afresh at each event, so a listener added during a call hears that call's later
 * events.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import com.squareup.moshi.Moshi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Базовый класс API запросов.
internal abstract class BaseRequest(internal val errorMapper: ErrorMapper) {
    /**
     * Read in insertion order at every notification; nothing checks for duplicates, so a listener
     * added twice hears each event twice.
     */
    internal val interceptors: MutableList<RequestListener> = ArrayList()
    fun addInterceptor(interceptor: RequestListener) {
        interceptors.add(interceptor)
    }

    // Загрузка файла на главном потоке с уведомлением перехватчиков.
    suspend fun executeRequest(
        urlPath: String,
        httpClient: ApiClient,
        params: Map<String, Any?>?,
        urlSuffix: String,
        extraParams: Map<Any, Any?>,
        context: Context,
    ): File = withContext(Dispatchers.Main) {
        // The coroutine stays suspended until the callback below resumes it; each callback method
        // resumes it exactly once.
        suspendCoroutine { continuation ->
            val callback = object : FileDownloadListener(context) {
                override fun onSuccess(statusCode: Int, file: File?) {
                    // Success is reported through onResponse too, with no body and a null error, so
                    // listeners see every status code.
                    for (listener in interceptors) {
                        listener.onResponse(
                            statusCode,
                            httpClient.buildUrl(urlPath, urlSuffix),
                            null,
                            null,
                            extraParams
                        )
                    }
                    // A success with no file still fails the call, with an HttpException that has
                    // the status and no body.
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
                        listener.onResponse(
                            statusCode,
                            httpClient.buildUrl(urlPath, urlSuffix),
                            null,
                            e,
                            extraParams
                        )
                    }
                    // Failures reach the caller as the exception that ErrorMapper.toApiException
                    // makes of them.
                    continuation.resumeWithException(ErrorMapper.toApiException("", e))
                }
            }

            // логирование
            for (listener in interceptors) {
                // Here listeners hear of the request before postForm starts it, unlike in
                // sendRequest; a null params map is logged as the text "null".
                listener.onRequest(
                    HttpMethod.GET,
                    httpClient.buildUrl(urlPath, urlSuffix),
                    params.toString(),
                    extraParams,
                    httpClient.getHeaders()
                )
            }

            httpClient.postForm(urlPath, urlSuffix, params, callback)
        }
    }
    /**
     * Sends one request and parses the response body as [Out]. GET passes params as query
     * fields; POST sends fields as JSON or params as multipart form data. Listeners hear of the
     * request after it is handed to the client and of every response. A body that cannot be
     * parsed fails the call with HttpException; transport and HTTP errors go through ErrorMapper.
     */
    internal suspend inline fun <reified In, reified Out> sendRequest(
        urlPath: String,
        url: String?,
        requestType: RequestBodyType,
        requestMethod: HttpMethod,
        params: Map<String, Any>? = null,
        fields: In? = null,
        extraParams: Map<Any, Any?>,
        moshi: Moshi,
        httpClient: ApiClient,
    ): Out = withContext(Dispatchers.Main) {
        // path is urlPath with url appended directly and nothing added for null, e.g. "/v1" and
        // "/draft" give "/v1/draft"; the callback and the client call share it.
        suspendCoroutine { continuation ->
            val path = urlPath + (url ?: "")
            val callback = object : ResponseCallback() {
                override fun onSuccess(statusCode: Int, responseString: String?) {
                    try {
                        // Listeners get the raw body before parsing, so they see it even when
                        // parsing then fails; an exception thrown by a listener is caught below
                        // and fails the call.
                        for (listener in interceptors) {
                            listener.onResponse(statusCode, httpClient.buildUrl(path, null), responseString, null, extraParams)
                        }
                        // Only a null body fails here; an empty body goes on to parse as "{}".
                        if (responseString == null) {
                            continuation.resumeWithException(HttpException(statusCode, null))
                            return
                        }
                        // Out::class.java carries no type arguments, so Moshi builds its adapter
                        // for the raw class of Out.
                        val response = moshi.adapter(Out::class.java).fromJson(normalizeResponse(responseString))
                        // Moshi returns null for a JSON null body, which is reported with the raw
                        // text attached.
                        if (response == null) {
                            continuation.resumeWithException(HttpException(statusCode, responseString))
                        } else {
                            continuation.resume(response)
                        }
                    } catch (e: Exception) {
                        // Parse and listener errors are logged and end as HttpException with the
                        // raw body, not through ErrorMapper.
                        Logger.rootLogger.log(e)
                        continuation.resumeWithException(HttpException(statusCode, responseString))
                    }
                }

                override fun onFailure(statusCode: Int, responseString: String?, throwable: Throwable?) {
                    for (listener in interceptors) {
                        listener.onResponse(statusCode, httpClient.buildUrl(path, null), responseString, throwable, extraParams)
                    }
                    continuation.resumeWithException(ErrorMapper.toApiException(responseString ?: "", throwable))
                }
            }
            // Only records what listeners are told was sent; it stays null for GET and for a JSON
            // POST without fields.
            var body: String? = null
            when (requestMethod) {
                HttpMethod.GET -> httpClient.getFormFields(path, params, callback)
                HttpMethod.POST -> when (requestType) {
                    RequestBodyType.ApplicationJson -> {
                        // With null fields nothing is serialized and postJson receives a null
                        // body.
                        body = fields?.let { moshi.adapter(In::class.java).toJson(it) }
                        httpClient.postJson(path, body, callback)
                    }
                    RequestBodyType.FormData -> {
                        // FormData ignores fields; listeners see the map's toString, such as
                        // {a=1}, or "null" when there is no map.
                        body = params.toString()
                        httpClient.postMultipart(path, params, callback)
                    }
                }
            }
            // Sent after the client call is started; if the client calls back before returning,
            // listeners see onResponse before onRequest.
            for (listener in interceptors) {
                listener.onRequest(requestMethod, httpClient.buildUrl(path, null), body, extraParams, httpClient.getHeaders())
            }
        }
    }

    companion object {

        /**
         * Turns an empty string or the exact text "[]" into "{}" so that Moshi parses an empty
         * object; anything else, including "[ ]" or whitespace, comes back unchanged.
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
