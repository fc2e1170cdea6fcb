/*
 * Converts OtherDetail to and from a JSON object keyed by detailName and description, passing each
 * value to a String adapter obtained from Moshi. Reading gathers both values into locals while
 * skipping unknown keys, then builds the data class once the object closes, and writing emits both
 * keys in a fixed order. detailName must be present and non-null, while description may be null or
 * absent.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<OtherDetail>() {
    /**
     * Index 0 is detailName and 1 is description; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detailName", "description")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "detailName")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    /**
     * Capacity 33 is the exact length: 21 for the prefix, 11 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("OtherDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): OtherDetail {
        var detailName: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null name fails at once; description may be null or absent.
                0 -> detailName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailName", "detailName", reader)

                // A repeated key keeps its last value, here as for detailName.
                1 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing detailName is reported only here, after the whole object has been read:
        // {"description":"dent"} throws, while {"detailName":"bumper"} yields a null description.
        return OtherDetail(
            detailName = detailName ?: throw Util.missingProperty("detailName", "detailName", reader),
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtherDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key order matches the option indices used in fromJson.
        writer.beginObject()
        writer.name("detailName")
        stringAdapter.toJson(writer, value_.detailName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
