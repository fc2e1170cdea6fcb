/*
 * Maps Description to and from a JSON object with a single required fileGuid string, ignoring any
 * other keys when reading.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Description>() {

    private val options: JsonReader.Options = JsonReader.Options.of("fileGuid")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fileGuid")

    /**
     * The buffer size of 33 equals the output length: 21 for the prefix, 11 for the class name and
     * 1 for the paren.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Description").append(')')
    }

    override fun fromJson(reader: JsonReader): Description {
        reader.beginObject()
        var fileGuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for fileGuid fails at once with unexpectedNull, while an absent key
                // reaches the check after endObject and fails with missingProperty.
                0 -> fileGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileGuid", "fileGuid", reader)
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so the reader
                    // stays aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val value = fileGuid ?: throw Util.missingProperty("fileGuid", "fileGuid", reader)
        return Description(fileGuid = value)
    }

    override fun toJson(writer: JsonWriter, value_: Description?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("fileGuid")
        stringAdapter.toJson(writer, value_.fileGuid)
        writer.endObject()
    }
}
