/*
 * appendKeySuffix adds underscore plus one char; dropKeySuffix strips the last two characters.
 */
package com.rsa.accident.osago.sdk.internal

fun dropKeySuffix(prefKey: String): String =
    prefKey.removeRange(prefKey.length - 2..prefKey.length - 1)

fun lastChar(key: String): Char = key.last()

fun appendKeySuffix(key: String, indexCode: Char) = "${key}_$indexCode"
