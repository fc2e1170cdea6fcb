package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Свидетель ДТП из черновика.
 */
@JsonClass(generateAdapter = true)
data class Witness(
    val surname: String?,
    val firstname: String?,
    val middlename: String?,
    val address: String?,
    val phone: String?
)
