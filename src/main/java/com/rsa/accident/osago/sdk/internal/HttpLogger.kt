/*
 * Writes HTTP traffic to the root Logger, one log call per line. Requests print a start marker,
 * the body, headers and an end marker. disable returns the same instance and nothing turns logging
 * back on.
 */
package com.rsa.accident.osago.sdk.internal

internal class HttpLogger : RequestListener {
    companion object {
        @JvmStatic
        fun log(message: String) {
            Logger.rootLogger.log(message)
        }
    }

    var enabled = true
        private set

    fun disable(): HttpLogger {
        enabled = false
        return this
    }

    override fun onRequest(type: HttpMethod, url: String, body: String?, extras: Map<*, *>, headers: Map<String, String>) {
        if (!enabled) return
        log("--> ${type.name} $url")
        if (body != null) {
            log(body)
        }
        headers.entries.forEach { log("${it.key}: ${it.value}") }
        log("--> END ${type.name}")
    }

    override fun onResponse(code: Int, url: String, body: String?, error: Throwable?, extras: Map<*, *>) {
        if (!enabled) return
        // A failed call logs the exception class and message, plus any body, but no END marker.
        // Success logs the code and URL first.
        if (error != null) {
            log("<-- HTTP FAILED $url ${error.javaClass.name} - ${error.localizedMessage}")
            if (body != null) {
                log(body)
            }
        } else {
            log("<-- $code $url")
            if (body != null) {
                log(body)
            }
            log("<-- END HTTP")
        }
    }
}
