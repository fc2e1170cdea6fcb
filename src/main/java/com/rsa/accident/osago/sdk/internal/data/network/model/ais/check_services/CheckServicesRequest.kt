package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.rsa.accident.osago.sdk.internal.Json
import com.rsa.accident.osago.sdk.internal.JsonClass

/** Запрос на проверку статуса отдельных сервисов */
@JsonClass(generateAdapter = true)
internal class CheckServicesRequest(
    @Json(name = "guid") val guid: String,
    @Json(name = "secureguid") val secureguid: String,
    @Json(name = "mode") val mode: String = "detailed",
)
