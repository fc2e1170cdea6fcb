/*
 * Wraps the participant's optional policy identifier in a JSON object.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DTPPolicy(
    @Json(name = "policyId")
    val policyId: String?
)
