/*
 * Sends one request and suspends until the paired SendRequestCallback resumes it. The request
 * shape follows config.type: a GET goes out with no form fields, and a POST sends either no body
 * or the body serialized as BrokenEmptyRequest JSON. After the request is handed to the client,
 * the method, URL, body text and both header sets are reported to every listener.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import kotlin.coroutines.suspendCoroutine

internal class SendRequestCoroutine(
    private val helper: BaseRequest,
    private val config: RequestParam,
    private val jsonProvider: Moshi,
    private val client: ApiClient,
    private val body: Any?,
    private val tag: String,
    private val headers: Map<String, String>
) {

    suspend fun send(): Any? = suspendCoroutine { continuation ->
        val formFields = emptyMap<String, String>()
        val interceptors = helper.interceptors
        val errorMapper = helper.errorMapper

        val callback = SendRequestCallback(
            interceptors,
            continuation,
            jsonProvider,
            helper,
            client,
            config,
            tag,
            headers,
            errorMapper
        )
        // Stays null for a GET and for a POST without a body; listeners receive whatever text was
        // actually sent.
        var bodyString: String? = null
        when (config.type) {
            HttpMethod.GET -> {
                // the variant is fixed, so only its branch runs
                when (HttpMethod.GET) {
                    HttpMethod.GET -> {
                        client.getFormFields(config.url, null, callback, tag)
                    }
                    HttpMethod.POST -> {
                        client.getFormFields(config.url, formFields, callback, tag)
                    }
                }
            }
            HttpMethod.POST -> {
                when (HttpMethod.GET) {
                    HttpMethod.GET -> {
                        if (body == null) {
                            client.postJson(config.url, null, callback, tag)
                        } else {
                            // A non-null body must be a BrokenEmptyRequest; any other type throws
                            // ClassCastException here, inside the suspending block.
                            bodyString = jsonProvider.adapter(BrokenEmptyRequest::class.java)
                                .toJson(body as BrokenEmptyRequest)
                            // strip the quotes around a serialized string value
                            if (bodyString.startsWith("\"")) {
                                // For example, the serialized text "abc", quotes included, becomes
                                // abc, while an object such as {} starts with a brace and is left
                                // unchanged.
                                bodyString = bodyString.substring(1, bodyString.length)
                            }
                            // The length check leaves a single remaining quote character in place
                            // instead of cutting it down to empty.
                            if (bodyString.endsWith("\"") && bodyString.length != 1) {
                                bodyString = bodyString.substring(0, bodyString.length - 1)
                            }
                            client.postJson(config.url, bodyString, callback, tag)
                        }
                    }
                    HttpMethod.POST -> {
                        bodyString = formFields.toString()
                        client.postMultipart(
                            config.url,
                            formFields,
                            callback,
                            tag
                        )
                    }
                }
            }
        }
        // Listeners hear about the request only after the client call has been issued, and they
        // get the client's own headers alongside the per-call ones.
        for (interceptor in interceptors) {
            interceptor.onRequest(
                config.type,
                client.buildUrl(config.url,tag),
                bodyString,
                headers,
                client.getHeaders()
            )
        }
    }

}
