/*
 * Reads and writes DTPPolicy as a JSON object with a single optional "policyId" string. Any other
 * keys are skipped on input, and "policyId" is always written on output.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DTPPolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DTPPolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("policyId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "policyId")

    override fun fromJson(reader: JsonReader): DTPPolicy {
        var policyId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing key and an explicit null both leave policyId null, so DTPPolicy can
                // always be built.
                0 -> policyId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DTPPolicy(
            policyId = policyId
        )
    }

    override fun toJson(writer: JsonWriter, value: DTPPolicy?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policyId")
        nullableStringAdapter.toJson(writer, value.policyId)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the label length: 20 for "GeneratedJsonAdapter", 2 parentheses and 9 for
        // "DTPPolicy".
        return buildString(31) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DTPPolicy")
            append(')')
        }
    }
}
