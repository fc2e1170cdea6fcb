package com.rsa.accident.osago.sdk.publicclasses.model

import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * Both properties are required, so a status without detailedStatus cannot be parsed.
 */
@JsonClass(generateAdapter = true)
class ServicesStatus(
    val generalStatus: String,
    val detailedStatus: DetailedServicesStatus
)
