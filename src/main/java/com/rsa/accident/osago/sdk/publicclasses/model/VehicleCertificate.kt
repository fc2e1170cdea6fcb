package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

/**
 * Стурктура данных для хранения свидетельства ТС
 */
@JsonClass(generateAdapter = true)
data class VehicleCertificate(
    /**
     * Серия
     */
    val series: String,
    /**
     * Номер
     */
    val number: String
)
