/*
 * Performs one API call and suspends until its LogResponse arrives. performRequest builds a
 * RequestCallback holding the continuation, dispatches the call to ApiClient by HTTP method, then
 * reports the outgoing request to every RequestListener. The client later calls onSuccess or
 * onFailure on that callback. Each of these reports the response to the listeners first, then
 * resumes the coroutine with a parsed LogResponse or an exception.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

internal suspend fun BaseRequest.performRequest(
        request: RequestParam,
        jsonParser: Moshi,
        client: ApiClient,
        task: LogRequest?,
        baseUri: String,
        headers: Map<String, String>,
    ): LogResponse = coroutineScope {
        // The continuation is resumed only through RequestCallback, so the coroutine waits for the
        // client's reply.
        suspendCoroutine<LogResponse> { continuation ->
        val data: Map<String, String> = emptyMap()
        val callback = RequestCallback(
            interceptors = interceptors,
            continuation = continuation,
            jsonParser = jsonParser,
            requester = this@performRequest,
            client = client,
            request = request,
            baseUri = baseUri,
            headers = headers,
            errorMapper = errorMapper,
        )
        // This is used only for the interceptor log below, and it stays null for GET.
        var parameterJson: String? = null
        // The body encoding is fixed to form data here.
        when (request.type) {
            HttpMethod.GET -> {
                when (RequestBodyType.ApplicationJson) {
                    // The when's subject is the constant ApplicationJson, so this arm runs for GET
                    // and no form fields are sent.
                    RequestBodyType.ApplicationJson -> client.getFormFields(
                        request.url,
                        null,
                        callback,
                        baseUri,
                    )

                    RequestBodyType.FormData -> client.getFormFields(
                        request.url,
                        data,
                        callback,
                        baseUri,
                    )
                }
            }

            HttpMethod.POST -> {
                when (RequestBodyType.ApplicationJson) {
                    RequestBodyType.ApplicationJson -> {
                        // Surrounding quotes of the serialized body are stripped.
                        parameterJson = task
                            ?.let { jsonParser.adapter(LogRequest::class.java).toJson(it) }
                            ?.let { if (it.startsWith("\"")) it.substring(1, it.length) else it }
                            ?.let {
                                // For a serialized value "abc" the first step gives abc" and the
                                // second gives abc, while a JSON object passes unchanged. The
                                // length check keeps a lone quote, so two quote characters end as
                                // one. A null task leaves the body null.
                                if (it.endsWith("\"") && it.length != 1) it.substring(0, it.length - 1) else it
                            }
                        client.postJson(
                            request.url,
                            parameterJson,
                            callback,
                            baseUri,
                        )
                    }
                    RequestBodyType.FormData -> {
                        parameterJson = data.toString()
                        client.postMultipart(
                            request.url,
                            data,
                            callback,
                            baseUri,
                        )
                    }
                }
            }
        }
        // Listeners hear of the request only after it is dispatched. extras carry the caller's
        // headers, and headers carry the client's own.
        interceptors
            .forEach {
                it.onRequest(
                    type = request.type,
                    url = client.buildUrl(
                        request.url,
                        baseUri,
                    ),
                    body = parameterJson,
                    extras = headers,
                    headers = client.getHeaders(),
                )
            }
        }
    }

    /**
     * Adapts ApiClient's callback style to the suspended coroutine and keeps what is needed to
     * rebuild the URL for listener reports.
     */
    internal class RequestCallback(
        private val interceptors: List<RequestListener>,
        private val continuation: Continuation<LogResponse>,
        private val jsonParser: Moshi,
        private val requester: BaseRequest,
        private val client: ApiClient,
        private val request: RequestParam,
        private val baseUri: String,
        private val headers: Map<String, String>,
        private val errorMapper: ErrorMapper,
    ) : ResponseCallback() {

        override fun onSuccess(
            code: Int,
            body: String?,
        ) {
            // Any exception here, whether from a listener, the adapter or parsing, is logged and
            // becomes an HttpException with the status code and raw body.
            try {
                interceptors.forEach {
                    it.onResponse(
                        code = code,
                        url = client.buildUrl(request.url, baseUri),
                        body = body,
                        error = null,
                        extras = headers,
                    )
                }
                // A success without a body cannot be parsed, so it fails with the status code.
                if (body == null) {
                    return continuation.resumeWithException(
                        HttpException(
                            statusCode = code,
                            details = body
                        )
                    )
                }
                // fromJson gives null for a JSON literal null, which also ends in an
                // HttpException.
                jsonParser
                    .adapter(LogResponse::class.java)
                    .fromJson(BaseRequest.normalizeResponse(body))
                    ?.let { continuation.resume(it) }
                    ?: continuation.resumeWithException(
                        HttpException(
                                statusCode = code,
                                details = body
                        )
                    )
            } catch (e: Exception) {
                Logger.rootLogger.log(e)
                continuation.resumeWithException(
                    HttpException(
                        statusCode = code,
                        details = body
                    )
                )
            }
        }

        @Throws(InterruptedException::class)
        override fun onFailure(
            code: Int,
            body: String?,
            e: Throwable?,
        ) {
            // Unlike onSuccess, an exception from a listener is not caught here and leaves this
            // method.
            interceptors.forEach {
                it.onResponse(
                    code = code,
                    url = client.buildUrl(
                        request.url,
                        baseUri,
                    ),
                    body = body,
                    error = e,
                    extras = headers,
                )
            }
            // A null body is mapped as an empty string, and the cause is passed along to build the
            // exception.
            continuation.resumeWithException(ErrorMapper.toApiException(body ?: "", e))
        }
    }
