/*
 * Editor action that puts one fixed string under a fixed key; applying or committing the edit is
 * left to the caller.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class PutStringEdit3(
    private val key: String,
    private val value: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }
}
