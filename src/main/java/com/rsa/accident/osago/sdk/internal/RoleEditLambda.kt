package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

/**
 * Preferences edit action that saves the role
 * under the "ROLE" key.
 */
internal class RoleEditLambda(private val role: String) : (SharedPreferences.Editor) -> Unit {
    /**
     * Only stages the value; the caller must commit or apply the editor.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("ROLE", role)
    }

}
