/*
 * Calendar.getInstance() uses the device's default time zone, so startOfDay cuts to local
 * midnight. The Date passed in is left unchanged.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.Calendar
import java.util.Date

/**
 * Работа с датами в часовом поясе устройства.
 */
internal object DateUtils {

    fun currentDate(): Date = Date()

    /**
     * The same day at 00:00:00.000.
     */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}
