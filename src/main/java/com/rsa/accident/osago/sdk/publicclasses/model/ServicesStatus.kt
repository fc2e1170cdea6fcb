/*
 * Holds an overall status string plus a detailed breakdown; both are required.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServicesStatus(
    val generalStatus: String,
    val detailedStatus: DetailedServicesStatus
)
