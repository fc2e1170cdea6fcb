package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonClass

/**
 * Полис ОСАГО из черновика; toDate is kept as received.
 */
@JsonClass(generateAdapter = true)
data class Policy(
    val series: String?,
    val number: String?,
    val insurer: String?,
    val toDate: String?,
    val policyId: String?,
    val damageInsured: Boolean?
)
