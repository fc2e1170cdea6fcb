/*
 * Adapts one key and string value into an editor action that calls putString.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class PrefsStringEditor(
    val key: String,
    val value: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
