package com.rsa.accident.osago.sdk.internal

/**
 * Запрос не дошёл до сервера или ответ не был получен.
 */
class NetworkException : Exception()
