/*
 * Contract for observing HTTP traffic: onRequest receives the method, url, body, extras and
 * headers, and onResponse receives the status code and the body or the error.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Слушатель HTTP-запросов: told of every request after it is sent and of every response.
 */
interface RequestListener {
    fun onRequest(type: HttpMethod, url: String, body: String?, extras: Map<*, *>, headers: Map<String, String>)

    fun onResponse(code: Int, url: String, body: String?, error: Throwable?, extras: Map<*, *>)
}
