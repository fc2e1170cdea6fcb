package com.rsa.accident.osago.sdk.internal

/**
 * Номер вызова SDK в рамках сессии: every public call takes the next value from the session
 * storage, so all log records of one call carry the same id.
 */
data class CorrelationId(val id: Int)
