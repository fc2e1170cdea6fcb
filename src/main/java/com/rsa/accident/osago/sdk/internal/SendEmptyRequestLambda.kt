/*
 * Sends one request whose body is the caller's form fields and suspends until the callback
 * answers. The result is a parsed OneDeviceStatusResponse or an exception. Because bodyType is
 * fixed to FormData, a GET passes formFields to getFormFields and a POST passes them to
 * postMultipart. Each interceptor sees the response inside the callback and, after dispatch, the
 * request through onRequest.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status.OneDeviceStatusResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

internal suspend fun sendEmptyRequestLambda(
    executor: BaseRequest,
    endpoint: RequestParam,
    moshi: Moshi,
    client: ApiClient,
    formFields: Map<String, Any>,
    contentType: String,
    headers: Map<String, Any?>
) = suspendCoroutine<Any?> { continuation ->
    val interceptors = executor.interceptors
    val errorMapper = executor.errorMapper
    // Every path through this callback has to resume the continuation exactly once; a second
    // resume throws IllegalStateException.
    val listener = object : ResponseCallback() {
        override fun onSuccess(
            status: Int,
            responseBody: String?
        ) {
            try {
                // Interceptors are notified before parsing, and an exception thrown by an
                // interceptor is turned into an HttpException by the catch below.
                interceptors.forEach { it.onResponse(status, client.buildUrl(endpoint.url, contentType), responseBody, null, headers) }
                if (responseBody == null) {
                    continuation.resumeWithException(HttpException(status, responseBody))
                    return
                }
                val response = moshi.adapter(OneDeviceStatusResponse::class.java)
                    .fromJson(BaseRequest.normalizeResponse(responseBody))
                // A body that parses to null, such as the JSON literal null, is reported as
                // HttpException with the original status and body.
                if (response == null) {
                    continuation.resumeWithException(HttpException(status, responseBody))
                    return
                }

                // The result is typed Any?, so callers cast it to OneDeviceStatusResponse.
                continuation.resume(response)
            } catch (e: Exception) {
                Logger.rootLogger.log(e)
                // The original exception is only logged, so callers see an HttpException rather
                // than the parse error.
                continuation.resumeWithException(HttpException(status, responseBody))
            }
        }

        override fun onFailure(
            status: Int,
            responseBody: String?,
            throwable: Throwable?
        ) {
            interceptors.forEach { it.onResponse(status, client.buildUrl(endpoint.url, contentType), responseBody, throwable, headers) }
            // A missing body reaches ErrorMapper.toApiException as an empty string, together with
            // the transport throwable.
            continuation.resumeWithException(ErrorMapper.toApiException(responseBody ?: "", throwable))
        }
    }
    // This fixed value decides which client method runs for both GET and POST.
    val bodyType = RequestBodyType.FormData
    // body exists only to report what was sent to onRequest; it stays null for a GET.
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
                    // Strip the quotes the serializer puts around a plain string value
                    body = moshi.adapter(String::class.java).toJson("")
                        .let { if (it.startsWith("\"")) it.substring(1, it.length) else it }
                        .let { if (it.endsWith("\"") && it.length != 1) it.substring(0, it.length - 1) else it }
                    client.postJson(endpoint.url, body, listener, contentType)
                }
                RequestBodyType.FormData -> {
                    // Interceptors log the map's string form, for example {name=value}, while the
                    // client receives the map itself.
                    body = formFields.toString()
                    client.postMultipart(endpoint.url, formFields, listener, contentType)
                }
            }
        }
    }
    // onRequest fires after the client call has been dispatched, with the incoming headers
    // alongside client.getHeaders().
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
