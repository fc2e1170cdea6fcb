package com.rsa.accident.osago.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Длительность таймера сессии в миллисекундах.
 */
internal open class Duration(val millis: Long)

/**
 * Сессия SDK действует не дольше суток.
 */
internal class DefaultGlobalTimerDuration : Duration(TimeUnit.HOURS.toMillis(24))

/**
 * Фотофиксация повреждений должна быть завершена в течение 60 минут после первого снимка.
 */
internal class DefaultPhotoFixationDuration : Duration(TimeUnit.MINUTES.toMillis(60))
