/*
 * Sends one decline call through ApiClient and suspends until the callback answers. The result is
 * a parsed DeclineResponse or an exception. The listener is built first and handed to the client
 * call chosen by HTTP method. After dispatch, each interceptor receives onRequest with the URL,
 * the logged body and both header sets.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.decline.DeclineResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun sendDeclineRequest(
    executor: BaseRequest,
    endpoint: RequestParam,
    moshi: Moshi,
    client: ApiClient,
    requestBody: Any?,
    contentType: String,
    headers: Map<String, Any?>
) = suspendCoroutine<Any?> { continuation ->
    val formFields = emptyMap<String, Any>()
    val interceptors = executor.interceptors
    val errorMapper = executor.errorMapper
    // Every path through this callback has to resume the continuation exactly once: a second
    // resume throws IllegalStateException, and a path with no resume leaves the caller suspended.
    val listener = object : ResponseCallback() {
        override fun onSuccess(
            status: Int,
            responseBody: String?
        ) {
            try {
                // Interceptors see the response before parsing, so they are told about bodies that
                // later fail to parse. An exception thrown by an interceptor lands in the catch
                // below.
                interceptors.forEach { it.onResponse(status, client.buildUrl(endpoint.url, contentType), responseBody, null, headers) }
                if (responseBody == null) {
                    continuation.resumeWithException(HttpException(status, responseBody))
                    return
                }
                // The return inside run leaves onSuccess, so a null parse result resumes with
                // HttpException and never reaches resume(response).
                val response = moshi.adapter(DeclineResponse::class.java).fromJson(BaseRequest.normalizeResponse(responseBody))
                    ?: run {
                        continuation.resumeWithException(HttpException(status, responseBody))
                        return
                    }

                // The continuation is typed Any?, so the caller has to cast the result to
                // DeclineResponse.
                continuation.resume(response)
            } catch (e: Exception) {
                Logger.rootLogger.log(e)
                // Any parse or interceptor exception is logged and replaced by an HttpException
                // carrying the status and raw body.
                continuation.resumeWithException(HttpException(status, responseBody))
            }
        }

        override fun onFailure(
            status: Int,
            responseBody: String?,
            throwable: Throwable?
        ) {
            interceptors.forEach { it.onResponse(status, client.buildUrl(endpoint.url, contentType), responseBody, throwable, headers) }
            // A null response body is passed to ErrorMapper.toApiException as an empty string.
            continuation.resumeWithException(ErrorMapper.toApiException(responseBody ?: "", throwable))
        }
    }
    // bodyType is fixed to ApplicationJson, so a GET calls getFormFields with null fields and a
    // POST posts the JSON body.
    val bodyType = RequestBodyType.ApplicationJson
    var body: String? = null
    when (endpoint.type) {
        HttpMethod.GET -> {
            when (bodyType) {
                RequestBodyType.ApplicationJson -> client.getFormFields(endpoint.url, null, listener, contentType)
                RequestBodyType.FormData -> client.getFormFields(endpoint.url, formFields, listener, contentType)
            }
        }
        HttpMethod.POST -> {
            when (bodyType) {
                RequestBodyType.ApplicationJson -> {
                    // When requestBody is non-null it has to be a BrokenEmptyRequest; any other
                    // type makes the cast throw inside the suspend block.
                    if (requestBody != null) {
                        // Strip the quotes the serializer puts around a plain string value
                        body = moshi.adapter(BrokenEmptyRequest::class.java).toJson(requestBody as BrokenEmptyRequest)
                            .let { if (it.startsWith("\"")) it.substring(1, it.length) else it }
                            .let { if (it.endsWith("\"") && it.length != 1) it.substring(0, it.length - 1) else it }
                    }
                    client.postJson(endpoint.url, body, listener, contentType)
                }
                RequestBodyType.FormData -> {
                    body = formFields.toString()
                    client.postMultipart(endpoint.url, formFields, listener, contentType)
                }
            }
        }
    }
    // onRequest runs after the client call has started. It receives the body computed above, which
    // is null for a GET or an absent request body.
    interceptors.forEach {
        it.onRequest(
            endpoint.type,
            client.buildUrl(endpoint.url, contentType),
            body,
            headers,
            client.getHeaders()
        )
    }
}
