package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.readdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Полис ОСАГО участника; toDate is kept as received.
 */
@JsonClass(generateAdapter = true)
internal class InsurancePolicy(
    @Json(name = "series") val series: String?,
    @Json(name = "number") val number: String?,
    @Json(name = "insurer") val insurer: String?,
    @Json(name = "toDate") val toDate: String?,
    @Json(name = "policyId") val policyId: String?,
)
