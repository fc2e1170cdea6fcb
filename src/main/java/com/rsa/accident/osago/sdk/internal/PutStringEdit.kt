/*
 * Editor action that puts value under key exactly as given; it neither commits nor applies the
 * editor.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

class PutStringEdit(
    val key: String,
    val value: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString(key, value)
    }

}
