/*
 * Keeps a session deadline whose start time lives in SharedPreferences, so the remaining time
 * survives a process restart. start stores the current time and then schedules; setCallback stores
 * the callback and also schedules, so the two can be called in either order. The callback is only
 * armed once both a stored start and a callback exist. schedule launches a GlobalScope coroutine
 * that sleeps for the remaining time, and reset cancels that coroutine and removes the stored
 * start.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Таймер, start time of which is kept in [preferences] under [name], so a timer started before
 * the app was restarted keeps running.
 */
internal class PersistentSessionTimer(
    private val name: String,
    private val duration: Duration,
    private val preferences: SharedPreferences
) : SessionTimer {

    private var callback: (suspend () -> Unit)? = null
    private var job: Job? = null

    /**
     * A negative stored value, including the -1 default for an absent key, means the timer was
     * never started or was reset.
     */
    private val startTime: Long?
        get() = preferences.getLong(name, -1L).takeIf { it >= 0 }

    @Synchronized
    override fun start() {
        preferences.edit().putLong(name, System.currentTimeMillis()).commit()
        schedule()
    }

    @Synchronized
    override fun reset() {
        job?.cancel()
        job = null
        preferences.edit().remove(name).commit()
    }

    override fun isExpired(): Boolean {
        val timeout = getTimeout() ?: return false
        return timeout <= 0
    }

    override fun getTimeout(): Long? {
        val start = startTime ?: return null
        // Remaining milliseconds, clamped at 0: start 1000, duration 5000, now 7000 gives -1000,
        // reported as 0, so isExpired is true; a null start makes isExpired false.
        return (start + duration.millis - System.currentTimeMillis()).coerceAtLeast(0)
    }

    @Synchronized
    override fun setCallback(callback: suspend () -> Unit) {
        this.callback = callback
        schedule()
    }

    /**
     * Any pending job is cancelled first, so repeated start or setCallback calls leave at most one
     * pending callback.
     */
    private fun schedule() {
        job?.cancel()
        val timeout = getTimeout() ?: return
        val callback = callback ?: return
        job = GlobalScope.launch {
            delay(timeout)
            // The job is dropped before the callback runs, so a reset made by the callback does
            // not cancel the callback itself.
            synchronized(this@PersistentSessionTimer) { job = null }
            callback()
        }
    }
}
