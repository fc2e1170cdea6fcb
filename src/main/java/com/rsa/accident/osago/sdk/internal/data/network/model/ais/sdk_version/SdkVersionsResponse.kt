/*
 * Models the version reply: a nullable list read from the actualVersion key, and a nullable error
 * list that overrides BaseResponse's errors member.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

@JsonClass(generateAdapter = true)
data class SdkVersionsResponse(
    @Json(name = "actualVersion") val actualVersions: List<String>?,
    @Json(name = "errors") override val errors: List<AISError>?
) : BaseResponse()
