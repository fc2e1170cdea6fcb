/*
 * Converts DetailLogModel to and from a JSON object with the keys detailId, detailName and
 * description. Every field is nullable, so fromJson never fails on a missing or null key; absent
 * keys stay null. It skips unknown keys, and a repeated key keeps its last value. toJson writes
 * all three keys and emits null where a field is null.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DetailLogModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailLogModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "detailId",
            "detailName",
            "description",
        )

    /**
     * Uses the boxed Integer type, so the adapter can carry null values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "detailId",
        )

    /**
     * Shared by detailName and description, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "detailName",
        )

    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("DetailLogModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DetailLogModel {
        var detailId: Int? = null
        var detailName: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> detailId = nullableIntAdapter.fromJson(reader)
                1 -> detailName = nullableStringAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DetailLogModel(
            detailId = detailId,
            detailName = detailName,
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DetailLogModel?,
    ) {
        // Only the model itself must be non-null; null fields inside it are written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detailId")
        nullableIntAdapter.toJson(writer, value_.detailId)
        writer.name("detailName")
        nullableStringAdapter.toJson(writer, value_.detailName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
