/*
 * Holds a license's series, number, categories and issue and expiry dates; Moshi generates its
 * JSON adapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class License(
    val series: String,
    val number: String,
    val category: List<LicenseCategory>,
    val issueDate: Date,
    val expiryDate: Date
)
