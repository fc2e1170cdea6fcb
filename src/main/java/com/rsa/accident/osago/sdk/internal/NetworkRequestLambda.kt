package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogResponse

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

/**
 * Suspends until the callback resumes the continuation. It returns the parsed LogResponse or
 * throws the exception the callback produced.
 */
internal suspend fun BaseRequest.performRequest(
        request: RequestParam,
        jsonParser: JsonParser,
        client: ApiClient,
        task: LogRequest?,
        baseUri: String,
        headers: Map<String, String>,
    ): LogResponse = coroutineScope {
        // The callback must resume this continuation exactly once, because a second resume throws
        // IllegalStateException.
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
        // This is used only for the interceptor log below, and it stays null for POST_FORM.
        var parameterJson: String? = null
        // The body encoding is fixed to form data here.
        when (request.type) {
            Type.POST_FORM -> {
                when (RequestTypeMapper.FormData) {
                    RequestTypeMapper.FormData -> client.postFormFields(
                        request.uri,
                        null,
                        callback,
                        baseUri,
                    )

                    RequestTypeMapper.Url -> client.postFormFields(
                        request.uri,
                        data,
                        callback,
                        baseUri,
                    )
                }
            }

            Type.POST_DATA -> {
                when (RequestTypeMapper.FormData) {
                    RequestTypeMapper.FormData -> {
                        // Surrounding quotes of the serialized body are stripped.
                        parameterJson = task
                            ?.let { jsonParser.adapter(LogRequest::class.java).toJson(it) }
                            ?.let { if (it.startsWith("\"")) it.substring(1, it.length) else it }
                            ?.let {
                                // A lone quote left after the leading one was stripped is kept.
                                // For example, "abc" becomes abc, while "" becomes ".
                                if (it.endsWith("\"") && it.length != 1) it.substring(0, it.length - 1) else it
                            }
                        client.postJson(
                            request.uri,
                            parameterJson,
                            callback,
                            baseUri,
                        )
                    }
                    RequestTypeMapper.Url -> {
                        parameterJson = data.toString()
                        client.postMultipart(
                            request.uri,
                            data,
                            callback,
                            baseUri,
                        )
                    }
                }
            }
        }
        // Logs after the request has been handed to the client, using the body text computed
        // above.
        interceptors
            .forEach {
                it.logEvent(
                    requestName = request.type,
                    uri = client.buildUrl(
                        request.uri,
                        baseUri,
                    ),
                    bodyJson = parameterJson,
                    params = headers,
                    headers = client.headers,
                )
            }
        }
    }

    /**
     * Bridges the client's callbacks to the suspended caller. It logs every outcome to each
     * interceptor before resuming.
     */
    internal class RequestCallback(
        private val interceptors: List<RequestListener>,
        private val continuation: Continuation<LogResponse>,
        private val jsonParser: JsonParser,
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
            try {
                interceptors.forEach {
                    it.logWithLevel(
                        code = code,
                        uri = client.buildUrl(request.uri, baseUri),
                        body = body,
                        exception = null,
                        map = headers,
                    )
                }
                // A successful status with no body is still reported as an HttpException carrying
                // the code.
                if (body == null) {
                    return continuation.resumeWithException(
                        HttpException(
                            statusCode = code,
                            details = body
                        )
                    )
                }
                // fromJson returning null also ends in HttpException. The elvis sees only that
                // null, because resume returns Unit.
                jsonParser
                    .adapter(LogResponse::class.java)
                    .fromJson(requester.asNormalized(body))
                    ?.let { continuation.resume(it) }
                    ?: continuation.resumeWithException(
                        HttpException(
                                statusCode = code,
                                details = body
                        )
                    )
            } catch (e: Exception) {
                // Any exception here, including from interceptors or parsing, is logged and
                // surfaced as an HttpException with the original code and body.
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
            interceptors.forEach {
                it.logWithLevel(
                    code = code,
                    uri = client.buildUrl(
                        request.uri,
                        baseUri,
                    ),
                    body = body,
                    exception = e,
                    map = headers,
                )
            }
            // errorMapper gets both the body and the throwable, and either may be null.
            continuation.resumeWithException(errorMapper.map(body, e))
        }
    }
