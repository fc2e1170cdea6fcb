/*
 * Converts WitnessRegMarkParams to and from a JSON object of the form {"owner": ...}, handing the
 * PhotoOwner value to an adapter looked up once from the Moshi instance given to the constructor.
 * fromJson matches names against a one-entry options table, keeps the owner, then builds the
 * params, whose constructor derives the ProtectedPhotoParams value from owner.ordinal again, so
 * only owner is ever read or written.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Handles a single required key, owner; unknown keys are skipped.
 */
class WitnessRegMarkParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WitnessRegMarkParams>() {
    /**
     * selectName returns 0 for "owner" and -1 for any other name, which is what the when in
     * fromJson branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owner")

    private val photoOwnerAdapter: JsonAdapter<PhotoOwner> =
        moshi.adapter<PhotoOwner>(PhotoOwner::class.java, emptySet(), "owner")

    /**
     * Capacity 42 is 21 for the prefix, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(42).apply {
        append("GeneratedJsonAdapter(")
        append("WitnessRegMarkParams")
        append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): WitnessRegMarkParams {
        reader.beginObject()
        var owner: PhotoOwner? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null owner in JSON throws at once rather than falling through to the
                // missing-property check.
                0 -> owner = photoOwnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "owner",
                    "owner",
                    reader
                )
            }
        }
        reader.endObject()
        // The missing-property error is raised only after the object is fully consumed.
        return WitnessRegMarkParams(
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WitnessRegMarkParams?) {
        // Null values are rejected; wrap with nullSafe to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        photoOwnerAdapter.toJson(writer, value_.owner)
        writer.endObject()
    }
}
