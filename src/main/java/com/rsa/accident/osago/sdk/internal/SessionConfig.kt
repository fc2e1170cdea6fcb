/*
 * Keeps the SDK session state on top of persisted session storage and two timers, a global one and
 * a photo one. A session counts as active only with a non-empty session id, no initialisation in
 * progress and neither timer expired. Log calls stamp each entry with the active session id or a
 * temporary one. Clearing wipes storage, both timers, local photos and the draft.
 */
package com.rsa.accident.osago.sdk.internal

import android.util.Log
import java.util.Date
import java.util.UUID

internal class SessionConfig(
    private val draftRepository: DraftRepository,
    private val photoService: PhotoStorage,
    private val logger: LogReportable,
    private val sessionStorage: SessionStorage,
    private val globalSessionTimer: SessionTimer,
    val photoSessionTimer: SessionTimer,
) {
    /**
     * Writes an INFO entry with the current time. If no session is active, this may create and
     * persist a temporary session id.
     */
    suspend fun logSessionEvent(correlationId: CorrelationId, event: LogEvent) {
        val logLevel = Log.INFO
        val timestamp = Date()
        val sessionId = getActiveSessionId()
        logger.logEvent(
            severity = logLevel,
            timestamp = timestamp,
            sessionId = sessionId,
            correlationId = correlationId,
            isSessionActive = isSessionActive(),
            event = event,
        )
    }

    /**
     * Same as logSessionEvent, but at ERROR level and with the exception attached.
     */
    suspend fun logSessionError(correlationId: CorrelationId, exception: Exception) {
        val logLevel = Log.ERROR
        val timestamp = Date()
        val sessionId = getActiveSessionId()
        logger.logError(
            level = logLevel,
            timestamp = timestamp,
            sessionId = sessionId,
            correlationId = correlationId,
            isSessionActive = isSessionActive(),
            throwable = exception,
        )
    }

    /**
     * Storage and timers are cleared first, then each local photo is removed from photo storage
     * and from the draft record, and only then the draft itself. If a photo deletion throws, the
     * loop stops and the draft is left in place.
     */
    suspend fun clearSession() {
        sessionStorage.clear()
        globalSessionTimer.reset()
        photoSessionTimer.reset()
        val localPhotos = draftRepository.loadLocalPhotos()
        for (photo in localPhotos) {
            photoService.deletePhoto(photo.relativePath)
            draftRepository.deletePhoto(photo.photoId)
        }
        draftRepository.clearDraft()
    }

    /**
     * Uses the same four conditions as isSessionActive and throws SESSION_NOT_ACTIVE when any of
     * them fails.
     */
    fun ensureSessionActive() {
        if (!isSessionActive()) {
            throw SdkErrorException(SessionErrorCodes.SESSION_NOT_ACTIVE)
        }
    }

    fun setEnvironment(value: Environment) {
        sessionStorage.setEnvironment(value)
    }

    /**
     * The GUID must be exactly 32 characters, or nothing is stored. Each call generates a new
     * random session id and blanks the temporary log id, so the next log made while inactive gets
     * a fresh one.
     */
    fun startSession(mobileAppGuid: String) {
        if (mobileAppGuid.length != 32) {
            throw SdkErrorException(ValidationErrorCodes.INVALID_MOBILE_APP_GUID)
        }
        sessionStorage.setMobileAppGuid(mobileAppGuid)
        sessionStorage.setSessionId(UUID.randomUUID().toString())
        sessionStorage.setTempSessionId("")
    }

    fun saveCredentials(login: String, password: String) {
        sessionStorage.setAisLogin(login)
        sessionStorage.setAisPassword(password)
    }

    /**
     * While this flag is true, isSessionActive reports false whatever the session id and timers
     * say.
     */
    fun setBooleanFlag(value: Boolean) {
        sessionStorage.setInitInProgress(value)
    }

    fun nextCorrelationId(): CorrelationId = CorrelationId(sessionStorage.getAndIncrementCorrelationId())

    fun setSecureGuid(secureGuid: String) {
        sessionStorage.setSecureGuid(secureGuid)
    }

    fun getEnvironment(): Environment = sessionStorage.environment

    /**
     * All four conditions must hold. For example, an expired photo timer makes the session
     * inactive even though its id is still stored.
     */
    fun isSessionActive(): Boolean =
        sessionStorage.sessionId.isNotEmpty() &&
            !sessionStorage.isInitInProgress &&
            !globalSessionTimer.isExpired() &&
            !photoSessionTimer.isExpired()

    // Clears the session once either timer expires.
    fun startTimers() {
        // This only registers the callbacks. startGlobalTimer and startPhotoTimer actually start
        // the timers.
        globalSessionTimer.setCallback { clearSession() }
        photoSessionTimer.setCallback { clearSession() }
    }

    fun startGlobalTimer() {
        globalSessionTimer.start()
    }

    fun startPhotoTimer() {
        photoSessionTimer.start()
    }

    fun resetPhotoTimer() {
        photoSessionTimer.reset()
    }

    // Uses the active session key, or a lazily generated fallback id while no session is active.
    private fun getActiveSessionId(): String {
        return if (isSessionActive()) {
            sessionStorage.sessionId
        } else {
            // The temporary id is created once and then reused until startSession blanks it.
            if (sessionStorage.tempSessionId.isEmpty()) {
                sessionStorage.setTempSessionId(UUID.randomUUID().toString())
            }
            sessionStorage.tempSessionId
        }
    }
}
