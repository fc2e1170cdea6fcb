package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

/** Ответ на проверку статуса отдельных сервисов */
@JsonClass(generateAdapter = true)
internal class CheckServicesResponse(
    /** Общий статус системы */
    @Json(name = "generalStatus") val generalStatus: String?,
    /** Детализация статусов */
    @Json(name = "detailedStatus") val detailedStatus: DetailedStatus?,
    @Json(name = "errors") override val errors: List<AISError>?,
) : BaseResponse()
