/*
 * A function object that writes the given status order id as a Long under KEY_STATUS_ORDER_ID into
 * a SharedPreferences editor.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class StatusOrderIdEditor(private val statusOrderId: Long) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putLong("KEY_STATUS_ORDER_ID", statusOrderId)
    }
}
