package com.rsa.accident.osago.sdk.internal

/**
 * Сервер журналирования отклонил запрос.
 */
class ApiException : Exception()
