/*
 * A function object that writes a fixed owner-info string under OWNER_INFO into a
 * SharedPreferences editor; the caller commits or applies it.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class OwnerInfoEditor(private val ownerInfo: String) :
    (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("OWNER_INFO", ownerInfo)
    }
}
