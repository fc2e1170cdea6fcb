/*
 * Describes one damaged part for JSON via Moshi; every field is optional and may be null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DamageInfo(
    @Json(name = "typeId") val typeId: Int?,
    @Json(name = "photoId") val photoId: String?,
    @Json(name = "manuallyName") val manuallyName: String?,
)
