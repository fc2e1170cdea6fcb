/*
 * Maps AirbagSideLeft to and from an empty JSON object. Reading consumes and discards every key
 * and returns a fresh instance, so the id and name come from the class and never from the JSON.
 * Writing emits an object with no members.
 */
package com.rsa.accident.osago.sdk.publicclasses.references

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AirbagSideLeftJsonAdapter(moshi: Moshi) : JsonAdapter<AirbagSideLeft>() {
    /**
     * No names are listed, so selectName returns -1 for every key.
     */
    private val options: Options = Options.of()

    override fun fromJson(reader: JsonReader): AirbagSideLeft {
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
        return AirbagSideLeft()
    }

    override fun toJson(writer: JsonWriter, value_: AirbagSideLeft?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    /**
     * The capacity of 36 is the 21-character prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AirbagSideLeft").append(')')
    }
}
