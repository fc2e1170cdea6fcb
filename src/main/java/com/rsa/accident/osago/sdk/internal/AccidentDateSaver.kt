/*
 * Writes the accident date into a SharedPreferences editor as epoch milliseconds under the
 * accident_date key.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences
import java.util.Date

private class AccidentDateSaver(private val accidentDate: Date) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("accident_date", accidentDate.time)
    }
}
