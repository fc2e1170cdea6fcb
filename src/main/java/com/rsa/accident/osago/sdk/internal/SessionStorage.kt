/*
 * Declares the persisted state of an SDK session: the session and temporary ids, the
 * init-in-progress flag, the environment, the app and GLONASS identifiers, the AIS credentials and
 * two counters that are read and advanced in one call. Values are read through properties and
 * changed through separate setter methods.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Хранилище данных сессии: идентификаторы сессии, окружение, учётные данные АИС и счётчики.
 */
internal interface SessionStorage {
    /** Идентификатор активной сессии; empty when no session was started. */
    val sessionId: String

    /** Идентификатор для журнала вне сессии. */
    val tempSessionId: String

    fun setSessionId(value: String)

    fun setTempSessionId(value: String)

    /** Set while initialisation is running; the session does not count as active meanwhile. */
    fun setInitInProgress(value: Boolean)

    val isInitInProgress: Boolean

    fun clear()

    val environment: Environment

    fun setEnvironment(value: Environment)

    /** Идентификатор мобильного приложения. */
    val mobileAppGuid: String

    fun setMobileAppGuid(value: String)

    fun getAndIncrementCorrelationId(): Int

    fun getAndIncrementEventId(): Int

    /** Идентификатор сессии ГЛОНАСС. */
    val secureGuid: String

    fun setSecureGuid(value: String)

    val aisLogin: String

    fun setAisLogin(value: String)

    val aisPassword: String

    fun setAisPassword(value: String)
}
