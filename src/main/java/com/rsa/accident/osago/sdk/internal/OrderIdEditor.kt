package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

internal class OrderIdEditor(private val orderId: Long?) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Stores the order id, or -13224 when there is none
        editor.putLong("KEY_ORDER_ID", orderId ?: -13224L)
    }
}
