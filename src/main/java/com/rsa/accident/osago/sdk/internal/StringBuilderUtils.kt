/*
 * Appends str1, str2 and then char to the given builder, which keeps them, and returns the
 * builder's full text.
 */
package com.rsa.accident.osago.sdk.internal

internal object StringBuilderUtils {
    fun appendAll(
        sb: StringBuilder,
        str1: String,
        str2: String,
        char: Char,
        str3: String
    ) = sb.append(str1)
        .append(str2)
        .append(char)
        .toString()
}
