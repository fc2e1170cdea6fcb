/*
 * Log event that holds a single URL; data class equality compares only that URL.
 */
package com.rsa.accident.osago.sdk.internal

internal data class NetworkResponseReceived(
    val url: String,
) : LogEvent()
