package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

/**
 * An editor action that writes one string value. It can be passed wherever a
 * SharedPreferences.Editor lambda is expected.
 */
class PutStringEdit(
    val key: String,
    val value: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(edit: SharedPreferences.Editor) {
        edit.putString(key, value)
    }
}
