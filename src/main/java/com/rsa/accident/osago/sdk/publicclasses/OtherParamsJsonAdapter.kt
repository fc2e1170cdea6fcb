/*
 * Converts OtherParams to and from a JSON object with the single key "comment". fromJson walks the
 * object, matches each name against a prebuilt options table and hands the value to a String
 * adapter obtained from the supplied Moshi, and toJson writes the same key back. The adapter keeps
 * no per-call state.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Handles a single required key, comment; unknown keys are skipped.
 */
class OtherParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherParams>() {
    /**
     * selectName returns 0 for "comment" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "comment")

    override fun toString(): String = StringBuilder(33).apply {
        append("GeneratedJsonAdapter(")
        append("OtherParams")
        append(')')
    }.toString()

    /**
     * For example, {"comment":"dent","x":1} skips "x" and yields OtherParams("dent"), whose photo
     * id is "dent".hashCode(). If the key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): OtherParams {
        reader.beginObject()
        var comment: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null comment in JSON throws at once rather than falling through to the
                // missing-property check.
                0 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "comment",
                    "comment",
                    reader
                )
            }
        }
        reader.endObject()
        // The missing-property error is raised only after the object is fully consumed.
        return OtherParams(
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader)
        )
    }

    /**
     * Writes only the comment and never the id, because reading recomputes the id from the
     * comment's hash.
     */
    override fun toJson(writer: JsonWriter, value_: OtherParams?) {
        // Null values are rejected; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
