package com.rsa.accident.osago.sdk.internal.data.moshi

import com.squareup.moshi.FromJson
import com.rsa.accident.osago.sdk.internal.BrokenEmptyRequest
import com.squareup.moshi.ToJson

/**
 * Maps BrokenEmptyRequest to and from the fixed text "[{}]" and accepts no other stored form.
 */
internal class BrokenEmptyRequestJsonAdapter {
    companion object {
        const val STRING_REPRESENTATION = "[{}]"
    }

    @ToJson
    fun toJson(request: BrokenEmptyRequest) = STRING_REPRESENTATION

    @FromJson
    fun fromJson(string: String) = if (string == STRING_REPRESENTATION) {
        BrokenEmptyRequest()
    } else {
        null
    }


}
