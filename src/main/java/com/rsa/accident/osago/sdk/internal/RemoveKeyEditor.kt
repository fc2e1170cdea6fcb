/*
 * Function object that removes one fixed key from a SharedPreferences editor; the caller must
 * still apply or commit.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class RemoveKeyEditor(private val key: String) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.remove(key)
    }

}
