package com.rsa.accident.osago.sdk.internal

/**
 * Событие журнала сессии: a call of a public method, its return, or a network request and
 * response.
 */
sealed class LogEvent
