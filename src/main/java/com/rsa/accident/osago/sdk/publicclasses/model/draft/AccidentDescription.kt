/*
 * Holds the accident circumstances as four nullable fields, mapped to JSON by their property
 * names.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccidentDescription(
    val circumstanceDescription: String?,
    val circumstances: List<String>?,
    val firstBumpScheme: String?,
    val other: String?
)
