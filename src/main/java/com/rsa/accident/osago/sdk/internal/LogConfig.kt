package com.rsa.accident.osago.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Настройки отправки журнала.
 *
 * @param reportIntervalUnit          Единица интервала периодической отправки.
 * @param reportInterval              Интервал периодической отправки.
 * @param minLogSizeUntilForcedReport Число записей, при котором журнал отправляется сразу.
 * @param maxLogsInRequest            Наибольшее число записей в одном запросе.
 */
internal class LogConfig(
    val reportIntervalUnit: TimeUnit,
    val reportInterval: Long = 5,
    val minLogSizeUntilForcedReport: Long = 100,
    val maxLogsInRequest: Int = 100,
)
