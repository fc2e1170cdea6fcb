/*
 * Maps GlassRear to and from JSON with Moshi without reading or writing any field. fromJson skips
 * every member of one object and then constructs a new GlassRear, and toJson writes {} for any
 * non-null value. A round trip keeps id 28 only through the constructor.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GlassRearJsonAdapter(moshi: Moshi) : JsonAdapter<GlassRear>() {
    /**
     * With no names listed, every field is skipped on read.
     */
    private val options: Options = Options.of()

    /**
     * Any JSON object reads as a fresh GlassRear; no input value is kept.
     */
    override fun fromJson(reader: JsonReader): GlassRear {
        reader.beginObject()
        // For {} the loop body never runs and a GlassRear is still returned, so an empty object is
        // valid input.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GlassRear()
    }

    /**
     * Writes an empty object, so id and name are not serialized; null throws unless nullSafe() is
     * used.
     */
    override fun toJson(writer: JsonWriter, value_: GlassRear?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Serializing any GlassRear gives {}, which fromJson above accepts and turns into a new
        // instance.
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity 31 is 21 for the prefix, 9 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GlassRear").append(')')
    }
}
