package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Собственник ТС из черновика: a person, the driver himself or an organisation.
 */
@JsonClass(generateAdapter = true)
data class Owner(
    val isDriver: Boolean?,
    val organizationName: String?,
    val firstname: String?,
    val middleName: String?,
    val surname: String?,
    val address: String?
)
