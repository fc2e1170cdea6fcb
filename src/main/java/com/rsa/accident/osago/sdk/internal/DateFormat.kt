/*
 * Null-tolerant wrappers around SimpleDateFormat: a null input yields null, and any formatting or
 * parsing exception is logged through ErrorLogger and returned as null instead of propagating.
 */
package com.rsa.accident.osago.sdk.internal

import java.text.SimpleDateFormat
import java.util.Date

fun SimpleDateFormat.formatDate(date: Date?): String? {
    return date?.let {
        try {
            format(it)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}

fun SimpleDateFormat.parseDate(text: String?): Date? {
    return text?.let {
        try {
            parse(it)
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }
}
