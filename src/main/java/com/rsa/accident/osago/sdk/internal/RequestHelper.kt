/*
 * Looks up a Moshi adapter for a reflected type with no qualifier annotations. A null result
 * becomes a NullPointerException naming the given expression.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object RequestHelper {
    @JvmStatic
    fun <T> execute(
        moshi: Moshi,
        type: java.lang.reflect.Type,
        fieldName: String,
        expression: String
    ): JsonAdapter<T> {
        // The NullPointerException message is built as "<expression> must not be null" from the
        // caller's expression text.
        return moshi.adapter(type, emptySet(), fieldName)
            ?: throw NullPointerException("$expression must not be null")
    }
}
