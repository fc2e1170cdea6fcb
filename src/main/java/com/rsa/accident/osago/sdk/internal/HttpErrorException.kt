/*
 * The status code goes into the message, so 404 gives "HTTP 404". body() exposes the private body,
 * which may be null.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Сервер ответил кодом ошибки; the body is kept so that callers can read the server's error.
 */
class HttpErrorException(
    val statusCode: Int,
    private val body: String?
) : Exception("HTTP $statusCode") {
    fun body(): String? = body
}
