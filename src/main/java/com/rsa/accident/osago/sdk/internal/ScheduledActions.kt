/*
 * Runs a ScheduledAction once, after a delay, on the IO dispatcher in GlobalScope. The job is not
 * tied to any caller scope, and the Job returned by launch is not kept.
 */
package com.rsa.accident.osago.sdk.internal

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal object ScheduledActions {
    /**
     * Runs an action on a background thread, after a delay.
     */
    @JvmStatic
    fun GlobalScope.scheduleAction(delayTime: Long, timeUnit: TimeUnit, action: ScheduledAction) {
        launch(Dispatchers.IO) {
            delay(timeUnit.toMillis(delayTime))
            action()
        }
    }
}
