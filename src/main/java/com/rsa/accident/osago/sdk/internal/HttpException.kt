package com.rsa.accident.osago.sdk.internal

/**
 * Ответ сервера, который не удалось разобрать: the status code and the raw body, if any.
 */
class HttpException(
    val statusCode: Int,
    val details: String?
) : Exception("HTTP $statusCode")
