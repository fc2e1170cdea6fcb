/*
 * The request methods available to the SDK; only GET and POST exist.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * HTTP-метод запроса.
 */
enum class HttpMethod {
    GET,
    POST
}
