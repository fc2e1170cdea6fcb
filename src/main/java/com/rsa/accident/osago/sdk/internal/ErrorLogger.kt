/*
 * Passes a throwable straight to Logger.rootLogger; @JvmStatic gives Java callers a static method.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Пишет перехваченные ошибки в журнал SDK.
 */
internal object ErrorLogger {
    @JvmStatic
    fun log(t: Throwable) {
        Logger.rootLogger.log(t)
    }
}
