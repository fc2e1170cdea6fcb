/*
 * Sends HTTP requests through one shared AsyncHttpClient: JSON bodies, form fields, GET query
 * fields and multipart uploads, each reporting to a caller-supplied handler. Every request URL
 * passes through buildUrl, which adds the base URL to relative paths. Headers set with addHeader
 * apply to all later requests and are also kept in a local map. The init block sets any JVM proxy
 * and the timeout once, at construction.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.RequestParams
import cz.msebera.android.httpclient.entity.ContentType
import cz.msebera.android.httpclient.entity.StringEntity

internal class ApiClient(val context: Context, val baseUrl: () -> String, timeout: Int) {
    val client = AsyncHttpClient()
    /**
     * Copy of the headers passed to addHeader. getHeaders returns this same map, so later
     * additions show through it, and a repeated name replaces the earlier value.
     */
    private val headers=mutableMapOf<String, String>()
    fun getHeaders():Map<String, String>{
        return headers
    }
    fun addHeader(name: String, value: String) {
        client.addHeader(name, value)
        headers.put(name, value)
    }

    fun postJson(
        url: String,
        json: String?,
        responseHandler: ResponseCallback,
        query: String? = null
    ) {
        // A null json sends the POST with no body rather than an empty one.
        val requestBody = if (json!=null)StringEntity(json, ContentType.APPLICATION_JSON) else null
        client.post(
            context,
            buildUrl(url, query),
            requestBody,
            "application/json",
            responseHandler
        )
    }

    fun postForm(
        url: String,
        query: String? = null,
        fields: Map<String, Any?>?,
        responseHandler: FileDownloadListener
    ) {
        val formData = RequestParams()
        if (fields != null) {
            fields.entries.forEach { entry ->
                formData.put(entry.key, entry.value)
            }
        }
        client.post(
            buildUrl(url, query),
            formData,
            responseHandler,
        )
    }

    fun postFormFields(
        url: String,
        fields: Map<String, Any>?,
        responseHandler: ResponseCallback,
        query: String? = null
    ) {
        val formData = RequestParams()
        if (fields != null) {
            fields.entries.forEach { entry ->
                formData.put(entry.key, entry.value)
            }
        }
        client.post(
            buildUrl(url, query),
            formData,
            responseHandler,

            )
    }

    fun getFormFields(
        url: String,
        fields: Map<String, Any>?,
        responseHandler: ResponseCallback,
        query: String? = null
    ) {
        val formData = RequestParams()
        if (fields != null) {
            fields.entries.forEach { entry ->
                formData.put(entry.key, entry.value)
            }
        }
        client.get(
            context,
            buildUrl(url, query),
            formData,
            responseHandler
        )
    }

    fun buildUrl(url: String, query: String?): String {
        return if (!url.startsWith("http")) {
            baseUrl() + url + (query ?: "")
        } else {
            url + (query ?: "")
        }
    }

    fun postMultipart(
        url: String,
        fields: Map<String, Any>?,
        responseHandler: ResponseCallback?,
        query: String? = null
    ) {
        val formData = RequestParams()
        if (fields != null) {
            fields.entries.forEach { entry ->
                if (entry.value is FileRequestBody)  (entry.value as FileRequestBody).let {
                    formData.put(entry.key, it.stream, it.name, it.contentType)
                } else {
                    formData.put(entry.key, entry.value)
                }
            }
        }
        client.post(context, buildUrl(url, query), formData, responseHandler)
    }

    /**
     * Runs after client and headers are set up, because both are declared above it. A non-numeric
     * proxy port makes toInt throw. The exception is logged, and the client is built without a
     * proxy but still gets its timeout.
     */
    init {
        try {
            val proxyHost = System.getProperty("http.proxyHost")
            val proxyPort = System.getProperty("http.proxyPort")
            if (proxyHost != null && proxyPort != null)
                client.setProxy(proxyHost, proxyPort.toInt())
        } catch (e: Exception) {
            Logger.rootLogger.log(e)
        }
        client.setTimeout(timeout)
    }
}
