/*
 * Keeps the access token in encrypted preferences under KEY_ACCESS_TOKEN.
 */
package com.rsa.accident.osago.sdk.internal

import androidx.core.content.edit

internal class TokenStore(
    private val preferences: EncryptedSharedPreferences
) : TokenStorage {
    /**
     * A missing token throws SdkErrorException with NO_ACCESS_TOKEN instead of returning null.
     */
    override fun getToken(): String =
        preferences.getString("KEY_ACCESS_TOKEN", null)
            ?: throw SdkErrorException(CommonErrorCodes.NO_ACCESS_TOKEN)

    override fun setToken(token: String?) {
        // commit = true writes synchronously, so a following getToken sees the new value.
        preferences.edit(commit = true) {
            putString("KEY_ACCESS_TOKEN", token)
        }
    }
}
