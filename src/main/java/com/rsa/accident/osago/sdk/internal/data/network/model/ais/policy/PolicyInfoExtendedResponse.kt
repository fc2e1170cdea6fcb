package com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ на запрос расширенных сведений о полисе; both fields may be null.
 */
@JsonClass(generateAdapter = true)
internal class PolicyInfoExtendedResponse(
    @Json(name = "policyInfoExtended") val policyInfoExtended: List<PolicyExtendedInfo>?,
    @Json(name = "errors") override val errors: List<AISError>?,
) : BaseResponse()
