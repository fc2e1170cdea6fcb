/*
 * Base type for SDK errors; subclasses may override httpCode, and toString prints only the code
 * and the message.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Ошибка SDK: код, который видит приложение, и его описание.
 *
 * @param httpCode HTTP-код ответа сервера, 0 when the error did not come from a response.
 */
open class SdkError(
    val code: Int,
    val message: String,
    open val httpCode: Int = 0
) {
    override fun toString() = "SdkError(code=$code, message=$message)"
}
