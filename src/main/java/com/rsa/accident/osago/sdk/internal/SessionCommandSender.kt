/*
 * Logs each network request and response as a session event, tagged with the URL's last path
 * segment. Calls missing either id in extras are skipped, and runBlocking blocks the calling
 * thread until logging finishes.
 */
package com.rsa.accident.osago.sdk.internal

import kotlinx.coroutines.runBlocking

internal class SessionCommandSender(internal val sessionCommand: SessionConfig) : RequestListener {

    override fun onRequest(
        type: HttpMethod,
        url: String,
        data: String?,
        extras: Map<*, *>,
        headers: Map<String, String>
    ) {
        // The session id only has to be present; just the correlation id is read.
        if (!extras.containsKey(ExtraKey.CORRELATION_ID) || !extras.containsKey(ExtraKey.SESSION_ID)) return
        val correlationId = extras[ExtraKey.CORRELATION_ID] as CorrelationId
        val tag = url.lastPath()

        runBlocking {
            sessionCommand.logSessionEvent(correlationId, NetworkRequest(tag))
        }
    }

    override fun onResponse(
        code: Int,
        url: String,
        data: String?,
        error: Throwable?,
        extras: Map<*, *>
    ) {
        if (!extras.containsKey(ExtraKey.CORRELATION_ID) || !extras.containsKey(ExtraKey.SESSION_ID)) return
        val correlationId = extras[ExtraKey.CORRELATION_ID] as CorrelationId
        val tag = url.lastPath()

        runBlocking {
            sessionCommand.logSessionEvent(correlationId, NetworkResponseReceived(tag))
        }
    }

    // Last path segment of the URL; a trailing slash is skipped.
    private fun String.lastPath() = if (length > 1) {
        // For "a/b/", split gives ["a", "b", ""], so "b" is taken. A string of length 0 or 1
        // yields "".
        if (last() == '/') {
            val split = this.split('/')
            split[split.lastIndex - 1]
        } else {
            // "a/b" yields "b"; with no slash, lastIndexOf returns -1, so the whole string is
            // returned.
            this.substring(this.lastIndexOf('/') + 1)
        }
    } else {
        ""
    }

}
