/*
 * Wraps an SdkError that came from a server response, keeping the wrapped error's code and message
 * and adding the HTTP status and raw response body. The base class gets an httpCode of 0, but the
 * overriding httpCode property means reads return the real status. Because SdkError itself defines
 * no equals, the wrapped errors are compared by identity inside equals.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Passes the wrapped error's code and description to the base class with 0 as the third argument.
 */
internal class SDKServerError(
    val error: SdkError,
    override val httpCode: Int,
    val response: String?
) : SdkError(error.code, error.message, 0) {

    /**
     * Equality uses only the wrapped error, the HTTP code and the response body.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SDKServerError

        if (error != other.error) return false
        if (httpCode != other.httpCode) return false
        if (response != other.response) return false

        return true
    }

    /**
     * Kept consistent with equals; a null response contributes 0.
     */
    override fun hashCode(): Int {
        var result = error.hashCode()
        result = 31 * result + httpCode
        result = 31 * result + (response?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "SDKServerError(error=$error, httpCode=$httpCode, response=$response)"

}
