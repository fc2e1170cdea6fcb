package com.rsa.accident.osago.sdk.internal

class HttpLogger : RequestListener {
    companion object {
        @JvmStatic
        fun log(message: String) {
            Logger.instance.get().log(message)
        }
    }

    /**
     * Once disabled there is no way to turn logging back on.
     */
    var enabled = true
        private set

    fun disable(): HttpLogger {
        enabled = false
        return this
    }

    /**
     * Request bodies and every header are logged as is, including any authorization values.
     */
    override fun logRequest(type: HttpMethod, url: String, body: String?, args: Map<Any?, Any?>, headers: LinkedHashMap<String, String>) {
        if (!enabled) return
        log("--> ${type.name} $url")
        if (body != null) {
            log(body)
        }
        headers.entries.forEach { log("${it.key}: ${it.value}") }
        log("--> END ${type.name}")
    }

    override fun logResponse(code: Int, url: String, body: String?, error: Throwable?, args: Map<Any?, Any?>) {
        if (!enabled) return
        if (error != null) {
            // On failure no END line is written, so log readers must not wait for one.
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
