/*
 * Converts WheelRearLeft to and from JSON without carrying any data: reading consumes one object
 * and returns a new instance, and writing emits an empty object. The id and name come from the
 * class itself, so every round trip gives a detail equal to the one written.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WheelRearLeftJsonAdapter(moshi: Moshi) : JsonAdapter<WheelRearLeft>() {
    /**
     * With no names listed, every field is skipped on read.
     */
    private val options: Options = Options.of()

    /**
     * Any JSON object reads as a fresh WheelRearLeft; no input value is kept.
     */
    override fun fromJson(reader: JsonReader): WheelRearLeft {
        // beginObject throws on a string, number or array; a JSON null fails here too unless the
        // adapter is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace and leaves the reader just past this object.
        reader.endObject()
        return WheelRearLeft()
    }

    /**
     * Writes an empty object, so id and name are not serialized; null throws unless nullSafe() is
     * used.
     */
    override fun toJson(writer: JsonWriter, value_: WheelRearLeft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity 35 is 21 for the prefix, 13 for the class name, 1 for the parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WheelRearLeft").append(')')
    }
}
