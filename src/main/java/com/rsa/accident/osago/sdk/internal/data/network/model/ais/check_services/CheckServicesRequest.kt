package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Запрос на проверку статуса отдельных сервисов */
@JsonClass(generateAdapter = true)
internal class CheckServicesRequest(
    @Json(name = "guid") val guid: String,
    @Json(name = "secureguid") val secureguid: String,
    @Json(name = "mode") val mode: String = "detailed",
)
