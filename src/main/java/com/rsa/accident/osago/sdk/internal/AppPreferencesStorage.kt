/*
 * Keeps the SDK's session state in an encrypted preferences store, one key per value. Each getter
 * reads its key and falls back to an empty string, false, 0 or a null code when the key is absent.
 * Each setter goes through edit, which commits at once, so a read right after a write sees the new
 * value.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class AppPreferencesStorage(
    preferences: EncryptedSharedPreferences
) : SessionStorage {

    private val preferences: SharedPreferences = preferences

    override val sessionId: String
        get() = preferences.getString("session_id", "")!!

    override val tempSessionId: String
        get() = preferences.getString("temp_session_id", "")!!

    override fun setSessionId(value: String) = edit {
        putString("session_id", value)
    }
    override fun setTempSessionId(value: String) = edit {
        putString("temp_session_id", value)
    }

    override fun setInitInProgress(value: Boolean) = edit {
        putBoolean("is_init_in_progress", value)
    }

    override val isInitInProgress: Boolean
        get() = preferences.getBoolean("is_init_in_progress", false)

    /**
     * Inside the edit block, clear() resolves to the editor's method, removing every key from
     * these preferences rather than calling this method again.
     */
    override fun clear() = edit {
        clear()
    }

    override val environment: Environment
        get() = Environment.fromCode(preferences.getString("environment", null))

    override fun setEnvironment(value: Environment) {
        edit {
            putString("environment", value.code)
        }
    }

    override val mobileAppGuid: String
        get() = preferences.getString("mobile_app_guid", "")!!

    override fun setMobileAppGuid(value: String) = edit {
        putString("mobile_app_guid", value)
    }


    /**
     * Returns the stored value and saves that value plus one: with nothing stored it returns 0 and
     * saves 1, then the next call returns 1.
     */
    override fun getAndIncrementCorrelationId(): Int {
        val value = preferences.getInt("correlation_id", 0)
        edit {
            putInt("correlation_id", value + 1)
        }
        return value
    }

    /**
     * Same read-then-save-plus-one scheme as the correlation counter, kept under its own key.
     */
    override fun getAndIncrementEventId(): Int {
        val value = preferences.getInt("event_id", 0)
        edit {
            putInt("event_id", value + 1)
        }
        return value
    }

    override val secureGuid: String
        get() = preferences.getString("secure_guid", "")!!

    override fun setSecureGuid(value: String) = edit {
        putString("secure_guid", value)
    }

    override val aisLogin: String
        get() = preferences.getString("ais_login", "")!!

    override fun setAisLogin(value: String) = edit {
        putString("ais_login", value)
    }

    override val aisPassword: String
        get() = preferences.getString("ais_password", "")!!

    override fun setAisPassword(value: String) = edit {
        putString("ais_password", value)
    }

    /**
     * Runs the caller's block against a fresh editor, then commits synchronously, so each setter's
     * change is written before the setter returns.
     */
    fun edit(function: SharedPreferences.Editor.() -> Unit) {
        val editor = preferences.edit()
        function(editor)
        editor.commit()
    }

}
