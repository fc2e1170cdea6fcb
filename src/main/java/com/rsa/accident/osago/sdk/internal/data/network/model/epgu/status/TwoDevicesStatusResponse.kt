package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.status

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Статус черновика, оформленного на двух устройствах.
 *
 * @param code    Код статуса, например "ep.status_order_1".
 * @param status  Причина отказа в регистрации, если она есть.
 * @param orderId Идентификатор заявления, по которому скачивается документ извещения.
 */
@JsonClass(generateAdapter = true)
internal class TwoDevicesStatusResponse(
    @Json(name = "code") val code: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "orderId") val orderId: Long?,
)
