/*
 * Splits received auth info between two stores: the secure GUID goes to the session config first,
 * then the token goes to token storage.
 */
package com.rsa.accident.osago.sdk.internal

import com.rsa.accident.osago.sdk.publicclasses.model.AuthInfo

internal class AuthStorageService(
    private val tokenStorage: TokenStorage,
    private val sessionCommand: SessionConfig
) {
    suspend fun storeAuthInfo(authInfo: AuthInfo) {
        sessionCommand.setSecureGuid(authInfo.secureGuid)
        tokenStorage.setToken(authInfo.token)
    }
}
