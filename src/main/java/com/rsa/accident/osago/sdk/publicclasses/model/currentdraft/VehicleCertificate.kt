/*
 * Pairs a required series string with a required number string.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleCertificate(
        val series: String,
        val number: String
)
