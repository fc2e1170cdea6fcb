package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

/**
 * Ошибка без дополнительных сведений: only the code and its description.
 */
@JsonClass(generateAdapter = true)
data class CommonError(
    override val code: Int,
    override val description: String
) : RSAError(code, description)
