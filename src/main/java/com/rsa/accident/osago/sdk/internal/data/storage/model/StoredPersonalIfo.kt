package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.squareup.moshi.JsonClass

/**
 * Сохранённые данные водителя из ЕСИА; dates are kept as text in [StoredOwnerInfo.dateFormatProvider]
 * format.
 */
@JsonClass(generateAdapter = true)
internal data class StoredPersonalIfo(
    val licenseSeries: String,
    val licenseNumber: String,
    val categories: List<String>,
    val licenseIssueDate: String,
    val licenseExpiryDate: String,
    val phone: String,
    val address: String
)
