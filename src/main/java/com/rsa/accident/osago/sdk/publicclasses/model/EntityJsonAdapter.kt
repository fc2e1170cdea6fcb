/*
 * Converts Entity to and from a two-field JSON object through Moshi's streaming API. fromJson
 * collects entityName and address in any order, skipping unknown keys, then requires both. toJson
 * writes both names in a fixed order. One string adapter, built in the constructor, serves both
 * fields.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.internal.StringBuilderUtils

class EntityJsonAdapter(moshi: Moshi) : JsonAdapter<Entity>() {
    /**
     * The indices 0 and 1 returned by selectName match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entityName", "address")

    private val stringAdapter: JsonAdapter<String> = ServiceLookup.getJsonAdapter(moshi, String::class.java,
        "entityName", "moshi.adapter(String::cl\u2026et(),\n      \"entityName\")"
    )

    /**
     * The capacity of 28 is 21 prefix characters, six for the type name and one parenthesis.
     */
    override fun toString(): String = StringBuilderUtils.appendAll(StringBuilder(28), "GeneratedJsonAdapter(",
        "Entity", ')', "StringBuilder(capacity).\u2026builderAction).toString()")

    /**
     * An explicit null for either field throws unexpectedNull while reading, and a missing field
     * throws missingProperty after endObject. A repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Entity {
        reader.beginObject()
        var entityName: String? = null
        var address: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    entityName = stringAdapter.fromJson(reader)
                    if (entityName == null) {
                        throw Util.unexpectedNull("entityName", "entityName", reader)
                    }
                }
                1 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (entityName == null) {
            throw Util.missingProperty("entityName", "entityName", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        return Entity(entityName, address)
    }

    /**
     * Throws on a null value instead of writing JSON null; nullSafe must wrap the adapter for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: Entity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entityName")
        stringAdapter.toJson(writer, value_.entityName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
