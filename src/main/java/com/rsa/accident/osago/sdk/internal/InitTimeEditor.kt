/*
 * Writes the captured init time into a given preferences editor; it does not apply or commit.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

class InitTimeEditor(private val initTime: Long) : (SharedPreferences.Editor) -> Unit {

    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("SDK_INIT_TIME", initTime)
    }
}
