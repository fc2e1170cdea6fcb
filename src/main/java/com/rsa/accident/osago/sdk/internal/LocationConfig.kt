/*
 * A fixed limit given as a unit and an amount: timeout() returns 10 in timeUnit() SECONDS.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.concurrent.TimeUnit

/**
 * Настройки определения местоположения: how long to wait for an accurate fix.
 */
internal class LocationConfig {
    fun timeUnit(): TimeUnit = TimeUnit.SECONDS

    fun timeout(): Long = 10
}
