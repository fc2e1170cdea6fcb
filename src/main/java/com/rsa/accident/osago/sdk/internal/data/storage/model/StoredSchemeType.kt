package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.squareup.moshi.JsonClass

/**
 * Сохранённое место первоначального удара: the vehicle kind ("cargo", "light", "motorcycle") and
 * the section as written on the scheme.
 */
@JsonClass(generateAdapter = true)
internal data class StoredSchemeType(
    val type: String,
    val description: String
)
