/*
 * Turns an HTTP callback into the result of a suspended call. Both outcomes first report the
 * response to every request listener, with the built URL and headers. Success then parses the
 * normalized body as an AcceptResponse and resumes with it. A missing body, a null parse or any
 * exception resumes with an HttpException, and a failure resumes with an error built from the body
 * and cause. The continuation can be resumed only once, so each instance must get exactly one
 * callback call.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.network.model.epgu.accept.AcceptResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SendRequestCallback(
    private val interceptors: List<RequestListener>,
    private val continuation: Continuation<Any?>,
    private val jsonProvider: Moshi,
    private val helper: BaseRequest,
    private val client: ApiClient,
    private val config: RequestParam,
    private val tag: String,
    private val headers: Map<String, String>,
    private val errorMapper: ErrorMapper
): ResponseCallback() {

    override fun onSuccess(code: Int, body: String?) {
        try {
            for (interceptor in interceptors) {
                interceptor.onResponse(
                    code,
                    client.buildUrl(config.url,tag),
                    body,
                    null,
                    headers
                )
            }
            // A null body is treated as an error even when the code signals success.
            if (body == null) {
                continuation.resumeWithException(HttpException(code, body))
            } else {
                val adapter = jsonProvider.adapter(AcceptResponse::class.java)
                val response =
                    adapter.fromJson(BaseRequest.normalizeResponse(body))
                if (response == null) {
                    continuation.resumeWithException(HttpException(code, body))
                } else {
                    continuation.resume(response)
                }
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by a listener, so a faulty listener ends the
            // call with an HttpException.
            Logger.rootLogger.log(e)
            continuation.resumeWithException(HttpException(code, body))
        }
    }

    override fun onFailure(code: Int, body: String?, e: Throwable?) {
        for (interceptor in interceptors) {
            interceptor.onResponse(
                code,
                client.buildUrl(config.url,tag),
                body,
                e,
                headers
            )
        }
        // A null body is passed on as an empty string.
        continuation.resumeWithException(ErrorMapper.toApiException(body ?: "", e))
    }

}
