/*
 * Converts DamageDescription objects to and from JSON objects with the keys itemId, description
 * and itemName, using Moshi's streaming reader and writer. Incoming names are matched by index
 * against a fixed option table, and string values go through adapters obtained from the Moshi
 * instance at construction. itemId is required in both directions, while the other two fields may
 * be null or absent.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DamageDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<DamageDescription>() {

    /**
     * The indices that selectName returns (0, 1, 2) map to itemId, description and itemName in the
     * fromJson branches, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId", "description", "itemName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "itemId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * The capacity of 39 is the exact output length: 21 characters of prefix, 17 for the class
     * name and one closing paren.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DamageDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): DamageDescription {
        reader.beginObject()
        var itemId: String? = null
        var description: String? = null
        var itemName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for itemId fails here, while an absent key is caught after
                // the loop. If a key repeats, the last value wins.
                0 -> itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId", reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> itemName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val id = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
        return DamageDescription(
            itemId = id,
            description = description,
            itemName = itemName,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DamageDescription?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("itemName")
        nullableStringAdapter.toJson(writer, value_.itemName)
        writer.endObject()
    }
}
