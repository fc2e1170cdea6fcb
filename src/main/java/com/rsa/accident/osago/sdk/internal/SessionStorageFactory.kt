/*
 * Builds the session components: encrypted preference stores for the session and for the timers,
 * and two persistent timers.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import android.content.SharedPreferences

/**
 * Фабрика для создания компонентов сессии и хранения
 */
internal object SessionStorageFactory {

    /**
     * Создать хранилище сессии
     */
    fun createSessionStorage(context: Context, sdkConfig: SdkConfig, encryptionService: EncryptionService): AppPreferencesStorage {
        // The file name combines the config name with '_session_pref', so each config name keeps
        // its own session data, wrapped in encryption with the given service.
        val prefs = context.getSharedPreferences("${sdkConfig.name}_session_pref", Context.MODE_PRIVATE)
        val encryptedPrefs = EncryptedSharedPreferences(encryptionService, prefs)
        return AppPreferencesStorage(encryptedPrefs)
    }

    /**
     * Создать глобальный таймер сессии
     */
    fun createGlobalTimer(sessionConfig: StorageConfig, preferences: SharedPreferences): PersistentSessionTimer {
        // The global timer uses globalTimerDuration and keeps its state in the preferences the
        // caller passes in.
        return PersistentSessionTimer("global_timer", sessionConfig.globalTimerDuration, preferences)
    }

    /**
     * Создать хранилище таймера
     */
    fun createTimerStorage(context: Context, sdkConfig: SdkConfig, encryptionService: EncryptionService): EncryptedSharedPreferences {
        // Opens a separate '_timer_pref' file for the config name and returns it wrapped in
        // encryption with the given service.
        val prefs = context.getSharedPreferences("${sdkConfig.name}_timer_pref", Context.MODE_PRIVATE)
        return EncryptedSharedPreferences(encryptionService, prefs)
    }

    /**
     * Built the same way as the global timer, but named 'photo_timer' and using
     * photoFixationDuration.
     */
    fun createPhotoTimer(sessionConfig: StorageConfig, preferences: SharedPreferences): PersistentSessionTimer {
        return PersistentSessionTimer("photo_timer", sessionConfig.photoFixationDuration, preferences)
    }
}
