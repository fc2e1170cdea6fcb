package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/**
 * policyId is nullable, so an empty JSON object decodes to DTPPolicy(null).
 */
@JsonClass(generateAdapter = true)
data class DTPPolicy(
    @Json(name = "policyId")
    val policyId: String?
)
