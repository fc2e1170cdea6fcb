package com.rsa.accident.osago.sdk.internal

/**
 * Сервер отклонил токен доступа (HTTP 401).
 */
class UnauthorizedException : Exception()
