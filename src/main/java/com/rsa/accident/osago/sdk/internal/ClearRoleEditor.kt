/*
 * Removes the "ROLE" entry through a preferences editor that the caller supplies; the caller still
 * has to apply or commit the edit.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

object ClearRoleEditor : (SharedPreferences.Editor) -> Unit {

    override operator fun invoke(editor: SharedPreferences.Editor): Unit {
        editor.remove("ROLE")
    }

}
