/*
 * Looks up a Moshi adapter for a type with no qualifier annotations and the given field name, and
 * throws NullPointerException naming expressionText if none is returned.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

internal object ServiceLookup {
    fun <T> getJsonAdapter(
        moshi: Moshi,
        type: Class<*>,
        @Suppress("SameParameterValue") fieldName: String,
        expressionText: String
    ): JsonAdapter<T> {

        val adapter: JsonAdapter<T>? = moshi.adapter(type, emptySet(), fieldName)

        return adapter ?: throw NullPointerException("$expressionText must not be null")
    }
}
