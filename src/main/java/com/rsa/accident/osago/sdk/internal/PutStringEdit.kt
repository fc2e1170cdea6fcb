package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class PutStringEdit(
    private val key: String,
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {
    /**
     * Stores value under key exactly as given, with no key derivation.
     */
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }

}
