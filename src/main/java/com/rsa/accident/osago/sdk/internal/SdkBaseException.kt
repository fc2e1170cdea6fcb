package com.rsa.accident.osago.sdk.internal

/**
 * Базовое исключение SDK с текстом ошибки.
 */
open class SdkBaseException(message: String) : Exception(message)
