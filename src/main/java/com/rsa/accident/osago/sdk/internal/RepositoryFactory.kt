/*
 * Builds the token store and the EPGU repository from the dependencies they need.
 */
package com.rsa.accident.osago.sdk.internal

import dagger.Lazy as ApiProvider
import android.content.Context

/**
 * Фабрика для создания репозиториев
 */
internal object RepositoryFactory {
    /**
     * Создать хранилище токенов
     */
    fun createTokenStorage(context: Context, sdkConfig: SdkConfig, encryptionService: EncryptionService): TokenStore {
        // The preference file name includes the config name, so each config name keeps its own
        // tokens. Reads and writes go through EncryptedSharedPreferences using the given
        // encryption service.
        val prefs = context.getSharedPreferences("${sdkConfig.name}_tokens_pref", Context.MODE_PRIVATE)
        val encryptedPrefs = EncryptedSharedPreferences(encryptionService, prefs)
        return TokenStore(encryptedPrefs)
    }

    /**
     * Создать репозиторий
     */
    fun createEpguService(apiLazy: ApiProvider<EuroprotocolApi>, tokenStorage: TokenStorage, mapper: DraftMapper): EpguRepositoryImpl {
        // The API is passed as a dagger Lazy, so the repository gets it only when it asks for it.
        return EpguRepositoryImpl(apiLazy, tokenStorage, mapper)
    }
}
