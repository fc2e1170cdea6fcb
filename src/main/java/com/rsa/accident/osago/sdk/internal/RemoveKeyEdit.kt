/*
 * Editor action that removes the entry at storage.toPhotoKey(key) rather than at the raw key; it
 * does not commit the editor.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class RemoveKeyEdit(
    private val storage: SharedPrefsDraftStorage,
    private val key: String,
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.remove(storage.toPhotoKey(key))
    }

}
