/*
 * RSAError subtype that adds httpCode and an optional errorMessage, and is read and written
 * through Moshi.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerError(
    override val code: Int,
    override val description: String,
    val httpCode: Int,
    val errorMessage: String?
) : RSAError(code, description)
