/*
 * Wraps a single required file GUID string, serialized under the key fileGuid.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Description(
    @Json(name = "fileGuid")
    val fileGuid: String
)
