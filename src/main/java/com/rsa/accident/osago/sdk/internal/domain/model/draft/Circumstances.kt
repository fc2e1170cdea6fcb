/*
 * Pairs the selected circumstance types with a required text description, serialised by Moshi.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.draft

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType

@JsonClass(generateAdapter = true)
internal data class Circumstances(
    val circumstances: List<CircumstanceType>,
    val description: String
)
