/*
 * Records the draft id as an informational session log event under the given correlation id,
 * wrapped in a network request payload.
 */
package com.rsa.accident.osago.sdk.internal

internal class DraftSubmitter(
    private val sessionProvider: SessionCommandSender,
    private val sessionId: CorrelationId,
    private val draftId: String,
) {
    suspend fun run() {
        val session = sessionProvider.sessionCommand
        val payload = NetworkRequest(draftId)
        session.logSessionEvent(sessionId, payload)
    }
}
