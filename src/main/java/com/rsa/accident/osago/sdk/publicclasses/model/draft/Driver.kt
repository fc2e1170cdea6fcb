/*
 * Holds one driver's name parts, birth date, address, phone, snils and ownership, all as nullable
 * strings.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Driver(
    val lastname: String?,
    val firstname: String?,
    val middlename: String?,
    val birthDate: String?,
    val address: String?,
    val phone: String?,
    val snils: String?,
    val ownership: String?
)
