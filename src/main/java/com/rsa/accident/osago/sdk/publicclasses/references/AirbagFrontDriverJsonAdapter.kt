/*
 * Maps AirbagFrontDriver to and from an empty JSON object. Reading consumes and discards every key
 * and returns a fresh instance, so the id and name come from the class and never from the JSON.
 * Writing emits an object with no members.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AirbagFrontDriverJsonAdapter(moshi: Moshi) : JsonAdapter<AirbagFrontDriver>() {
    /**
     * No names are listed, so selectName returns -1 for every key.
     */
    private val options: Options = Options.of()

    override fun fromJson(reader: JsonReader): AirbagFrontDriver {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AirbagFrontDriver()
    }

    override fun toJson(writer: JsonWriter, value_: AirbagFrontDriver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity of 39 is the 21-character prefix, 17 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AirbagFrontDriver").append(')')
    }
}
