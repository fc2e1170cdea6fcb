package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.publicclasses.references.DraftStatus

/**
 * Статус черновика извещения.
 *
 * @param status  Статус черновика.
 * @param message Причина отказа, если она передана сервером, иначе null.
 */
@JsonClass(generateAdapter = true)
data class StatusResult(
    val status: DraftStatus,
    val message: String?
) : Response()
