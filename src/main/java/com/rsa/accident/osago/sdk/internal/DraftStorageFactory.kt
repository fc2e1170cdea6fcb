/*
 * Opens a private SharedPreferences file named after the SDK config and wraps it with the
 * encryption service, giving each config name its own draft store.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import android.content.SharedPreferences

internal object DraftStorageFactory {
    @JvmStatic
    fun create(
        context: Context,
        sdkConfig: SdkConfig,
        encryptionService: EncryptionService,
    ): EncryptedSharedPreferences {
        val base: SharedPreferences = context.getSharedPreferences("${sdkConfig.name}_draft_prefs", Context.MODE_PRIVATE)
        return EncryptedSharedPreferences(encryptionService, base)
    }
}
