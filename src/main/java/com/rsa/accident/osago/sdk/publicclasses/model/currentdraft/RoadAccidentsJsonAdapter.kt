/*
 * Converts RoadAccidents to and from a JSON object with the keys initialImpact, comments,
 * circumstances and other. Each value is handed to an adapter taken from the Moshi instance passed
 * in. fromJson accepts keys in any order, skips unknown ones and builds the object after the
 * closing brace. toJson always writes all four keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

import java.io.IOException

class RoadAccidentsJsonAdapter(moshi: Moshi): JsonAdapter<RoadAccidents>() {
    /**
     * The position of each name here is the index matched by the when branches in fromJson, so
     * reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("initialImpact", "comments", "circumstances", "other")

    private val nullableFirstBumpSchemeTypeAdapter: JsonAdapter<FirstBumpSchemeType?> =
        moshi.adapter(FirstBumpSchemeType::class.java, emptySet(), "initialImpact")

    /**
     * One adapter serves both comments and other.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comments")

    /**
     * A parameterized list type is needed so that each element is converted with
     * CircumstanceType's adapter instead of as a raw value.
     */
    private val nullableListOfCircumstanceTypeAdapter: JsonAdapter<List<CircumstanceType>?> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, CircumstanceType::class.java), emptySet(), "circumstances")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RoadAccidents").append(')')
    }

    override fun fromJson(reader: JsonReader): RoadAccidents {
        var initialImpact: FirstBumpSchemeType? = null
        var comments: String? = null
        var circumstances: List<CircumstanceType>? = null
        var other: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index in options, or -1 for any other name; if
            // a key repeats, the last value read wins.
            when (reader.selectName(options)) {
                0 -> initialImpact = nullableFirstBumpSchemeTypeAdapter.fromJson(reader)
                1 -> comments = nullableStringAdapter.fromJson(reader)
                2 -> circumstances = nullableListOfCircumstanceTypeAdapter.fromJson(reader)
                3 -> other = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // call would land on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys that never appeared leave their variable null, e.g. {"comments":"x"} gives null
        // initialImpact, circumstances and other.
        return RoadAccidents(
            initialImpact = initialImpact,
            comments = comments,
            circumstances = circumstances,
            other = other
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RoadAccidents?) {
        // Only the object as a whole must be non-null; the message points to nullSafe(), which
        // writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields still get their name written; whether they reach the output depends on the
        // writer's serializeNulls setting.
        writer.name("initialImpact")
        nullableFirstBumpSchemeTypeAdapter.toJson(writer, value_.initialImpact)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("circumstances")
        nullableListOfCircumstanceTypeAdapter.toJson(writer, value_.circumstances)
        writer.name("other")
        nullableStringAdapter.toJson(writer, value_.other)
        writer.endObject()
    }
}
