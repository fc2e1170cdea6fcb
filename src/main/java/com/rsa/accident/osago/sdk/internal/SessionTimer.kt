/*
 * Declares a session countdown controlled by start and reset, queried through isExpired and
 * getTimeout, with one suspend callback for expiry.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Таймер сессии: once started it runs until reset, also across restarts of the app.
 */
internal interface SessionTimer {
    fun start()

    fun reset()

    fun isExpired(): Boolean

    /** Milliseconds left, or null when the timer is not running. */
    fun getTimeout(): Long?

    /** Called once when the running timer expires. */
    fun setCallback(callback: suspend () -> Unit)
}
