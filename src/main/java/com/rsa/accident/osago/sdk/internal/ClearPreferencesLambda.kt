/*
 * Holds a SharedPreferences.Editor extension lambda that calls clear() on whichever editor it is
 * applied to.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

object ClearPreferencesLambda {
    val CLEAR_EDITOR = fun SharedPreferences.Editor.() { clear() }
}
