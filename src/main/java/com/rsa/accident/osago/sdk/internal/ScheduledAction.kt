package com.rsa.accident.osago.sdk.internal

/**
 * Действие, выполняемое по расписанию.
 */
internal typealias ScheduledAction = suspend () -> Unit
