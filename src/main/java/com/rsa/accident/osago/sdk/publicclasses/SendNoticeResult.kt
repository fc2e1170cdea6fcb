package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass

/**
 * Результат отправки извещения.
 *
 * @param dtpNumber Номер ДТП, присвоенный извещению.
 */
@JsonClass(generateAdapter = true)
data class SendNoticeResult(
    val dtpNumber: Long
) : Response()
