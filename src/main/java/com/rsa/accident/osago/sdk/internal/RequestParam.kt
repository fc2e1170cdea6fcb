package com.rsa.accident.osago.sdk.internal

/**
 * Адрес запроса относительно базового адреса сервера и его HTTP-метод.
 */
data class RequestParam(
    val url: String,
    val type: HttpMethod
)
