/*
 * Reads and writes DamageInfo as JSON with Moshi's streaming API. Every field is nullable, so
 * fromJson never rejects a null or absent key: it leaves that field null, and unknown keys are
 * skipped. toJson writes each of the three names and passes each value, null included, to its
 * adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DamageInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DamageInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("typeId", "photoId",
        "manuallyName")

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null can come back
     * as null instead of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "typeId")

    /**
     * This one nullable String adapter serves both photoId and manuallyName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "photoId")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DamageInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DamageInfo {
        var typeId: Int? = null
        var photoId: String? = null
        var manuallyName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate of a key overwrites the earlier value, so the last occurrence
                // wins.
                0 -> typeId = nullableIntAdapter.fromJson(reader)
                1 -> photoId = nullableStringAdapter.fromJson(reader)
                2 -> manuallyName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no required-field checks: a key missing from the input simply yields null, so
        // {"typeId":3} gives DamageInfo(3, null, null).
        return DamageInfo(
                typeId = typeId,
                photoId = photoId,
                manuallyName = manuallyName
                )
    }

    override fun toJson(writer: JsonWriter, value_: DamageInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeId")
        nullableIntAdapter.toJson(writer, value_.typeId)
        writer.name("photoId")
        nullableStringAdapter.toJson(writer, value_.photoId)
        writer.name("manuallyName")
        nullableStringAdapter.toJson(writer, value_.manuallyName)
        writer.endObject()
    }
}
