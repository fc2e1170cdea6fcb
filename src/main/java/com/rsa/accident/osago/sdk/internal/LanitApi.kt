/*
 * Sends one LogRequest to the log server and suspends until its LogResponse arrives.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogRequest
import com.rsa.accident.osago.sdk.internal.data.network.model.lanit.LogResponse

/**
 * HTTP API сервера журналирования.
 */
internal interface LanitApi {
    suspend fun sendLogs(request: LogRequest): LogResponse
}
