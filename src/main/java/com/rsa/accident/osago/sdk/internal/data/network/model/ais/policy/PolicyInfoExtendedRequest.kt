package com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Запрос расширенных сведений о полисе ОСАГО по серии и номеру.
 */
@JsonClass(generateAdapter = true)
internal class PolicyInfoExtendedRequest(
    @Json(name = "policyId") val policyId: String?,
    /** Идентификатор мобильного приложения */
    @Json(name = "guid") val sdkVersion: String,
    @Json(name = "policyNumber") val policyNumber: String,
    @Json(name = "policySeries") val policySeries: String,
    /** Идентификатор сессии ГЛОНАСС */
    @Json(name = "secureguid") val merchantId: String,
)
