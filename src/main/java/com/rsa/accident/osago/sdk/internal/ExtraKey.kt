/*
 * Two keys; their declaration order fixes ordinal and values() order.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Ключи сведений о запросе, передаваемых слушателям запросов.
 */
enum class ExtraKey {
    SESSION_ID,
    CORRELATION_ID
}
