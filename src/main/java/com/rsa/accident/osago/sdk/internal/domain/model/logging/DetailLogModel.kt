/*
 * Moshi-serialized log record of a detail's id, name and description, each nullable.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.logging

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetailLogModel(
    val detailId: Int?,
    val detailName: String?,
    val description: String?,
)
