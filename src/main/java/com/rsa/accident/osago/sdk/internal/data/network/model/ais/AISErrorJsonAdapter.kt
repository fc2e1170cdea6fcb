/*
 * Reads and writes AISError as a JSON object with the keys code and message, handing each value to
 * Moshi's Int and String adapters. fromJson scans the object key by key and skips unknown keys. It
 * throws if either value is JSON null or if either key never appears. toJson writes both keys in a
 * fixed order and rejects a null AISError.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

@SuppressWarnings("unused", "ClassName", "REDUNDANT_PROJECTION")
internal class AISErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AISError>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is code and 1 is message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AISError").append(')')
    }

    override fun fromJson(reader: JsonReader): AISError {
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. Both the name and its value must be
            // skipped to leave the reader at the next key.
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AISError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AISError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
