/*
 * Converts Circumstances to and from a JSON object with the keys circumstances and description,
 * both required and non-null. fromJson collects values by option index, skips unknown keys, and
 * then builds the object or throws for a missing key. toJson always writes both keys in the same
 * order.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.references.CircumstanceType

internal class CircumstancesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Circumstances>() {
    private val options: JsonReader.Options = JsonReader.Options.of("circumstances",
            "description")

    /**
     * Types.newParameterizedType builds the List<CircumstanceType> type so Moshi can look up an
     * adapter for it; how each element looks in JSON depends on the adapter Moshi has for
     * CircumstanceType.
     */
    private val listOfCircumstanceTypeAdapter: JsonAdapter<List<CircumstanceType>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CircumstanceType::class.java), emptySet(), "circumstances")

    /**
     * This adapter is typed non-null, unlike the string adapter for CarOwnerInfo, and a JSON null
     * read through it is turned into an error below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Circumstances").append(')') }

    override fun fromJson(reader: JsonReader): Circumstances {
        var circumstances: List<CircumstanceType>? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty JSON array is accepted as an empty list; only null is rejected.
                    circumstances = listOfCircumstanceTypeAdapter.fromJson(reader)
                    if (circumstances == null) {
                        throw Util.unexpectedNull("circumstances", "circumstances",
                            reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description",
                            reader)
                    }
                }
            }
        }
        reader.endObject()
        // Both keys must have appeared. For example, {"description":"x"} throws missingProperty
        // for circumstances.
        return Circumstances(
            circumstances = circumstances ?: throw
                    Util.missingProperty("circumstances", "circumstances", reader),
            description = description ?: throw
                    Util.missingProperty("description", "description", reader)
        )
    }

    /**
     * A null value throws; otherwise the list is written first and then the description.
     */
    override fun toJson(writer: JsonWriter, value_: Circumstances?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("circumstances")
        listOfCircumstanceTypeAdapter.toJson(writer, value_.circumstances)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
