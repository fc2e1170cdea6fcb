/*
 * Holds an impact description serialized as typeTS, sector and version, where version defaults to
 * "1" when not given.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitialImpactDescription(
@Json(name = "typeTS")
val typeTS: String,
@Json(name = "sector")
val sector: String,
@Json(name = "version")
val version: String = "1",
)
