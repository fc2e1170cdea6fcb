package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Свидетельство о регистрации ТС из черновика.
 */
@JsonClass(generateAdapter = true)
data class VehicleCertificate(
    val series: String?,
    val number: String?
)
