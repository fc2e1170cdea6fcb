/*
 * Stores LoggerEvent records; deleteByIds takes whole events, not ids, and count returns a Long.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Хранилище записей журнала на устройстве.
 */
interface EventStorage {
    fun readAll(): List<LoggerEvent>

    fun insert(event: LoggerEvent)

    fun deleteByIds(events: List<LoggerEvent>)

    fun count(): Long
}
