/*
 * A data class for a driver's personal details, with middleName and email optional; Moshi
 * serializes it through a generated adapter.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DriverPersonalInfo(
    val lastName: String,
    val firstName: String,
    val middleName: String?,
    val birthDate: Date,
    val address: String,
    val phone: String,
    val email: String?
)
