/*
 * Holds a registration reply with an optional userId and an optional list of AISError entries. Its
 * errors property overrides the member declared by BaseResponse, and the generateAdapter flag
 * makes Moshi use RegisterUserResponseJsonAdapter for it.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

@JsonClass(generateAdapter = true)
internal data class RegisterUserResponse(
  @Json(name = "userId") val userId: String?,
  @Json(name = "errors") override val errors: List<AISError>?
) : BaseResponse()
