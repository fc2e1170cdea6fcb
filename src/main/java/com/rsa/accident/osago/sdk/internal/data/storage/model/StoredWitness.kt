package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.squareup.moshi.JsonClass

/**
 * Сохранённые данные свидетеля; the middle name is kept under lastName.
 */
@JsonClass(generateAdapter = true)
internal data class StoredWitness(
    val firstname: String,
    val surname: String,
    val lastName: String?,
    val address: String,
    val phone: String?
)
