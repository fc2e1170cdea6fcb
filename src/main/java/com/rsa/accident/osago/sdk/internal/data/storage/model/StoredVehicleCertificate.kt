package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.squareup.moshi.JsonClass

/**
 * Сохранённое свидетельство о регистрации ТС.
 */
@JsonClass(generateAdapter = true)
internal data class StoredVehicleCertificate(
    val series: String,
    val number: String
)
