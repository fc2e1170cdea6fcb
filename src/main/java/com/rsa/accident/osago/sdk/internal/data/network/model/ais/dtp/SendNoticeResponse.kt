package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.rsa.accident.osago.sdk.internal.BaseResponse
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ на отправку извещения: номер ДТП или ошибки проверки.
 */
@JsonClass(generateAdapter = true)
internal class SendNoticeResponse(
    @Json(name = "dtpNumber") val dtpNumber: Long?,
    @Json(name = "errors") override val errors: List<AISError>?,
) : BaseResponse()
