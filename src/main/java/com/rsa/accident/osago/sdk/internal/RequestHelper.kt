package com.rsa.accident.osago.sdk.internal

object RequestHelper {
    @JvmStatic
    fun execute(
        moshi: Moshi,
        type: JsonErrors.GenericType,
        fieldName: String,
        expression: String
    ): JsonAdapter<Any> {
        // A null adapter is turned into a NullPointerException whose message names the given
        // expression.
        return moshi.adapter(type, emptySet(), fieldName)
            ?: throw NullPointerException("$expression must not be null")
    }
}
