/*
 * An edit step that puts one string entry into a SharedPreferences editor when invoked. It does
 * not commit or apply.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class StringPrefWriter(
    private val key: String,
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
