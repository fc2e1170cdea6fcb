package com.rsa.accident.osago.sdk.internal.data.logger.impl

import com.squareup.moshi.JsonClass

/**
 * Метаданные записи журнала SDK; the server reports recorded events by [session] and [id].
 */
@JsonClass(generateAdapter = true)
internal class Metainfo(
    val logType: String,
    val session: String,
    val sessionStatus: String,
    val logLevel: Int,
    val time: String,
    val id: Int,
    val deviceName: String,
    val deviceId: String,
    val callType: String,
    val methodName: String,
)
