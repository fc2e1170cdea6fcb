/*
 * Stores one access token; setToken accepts null, and getToken never returns null.
 */
package com.rsa.accident.osago.sdk.internal

/**
 * Хранилище токена доступа ЕСИА.
 */
internal interface TokenStorage {
    /** Throws when no token was stored. */
    fun getToken(): String

    fun setToken(token: String?)
}
