/*
 * Converts ValidationError to and from a JSON object with the keys code, description and
 * participantType, handing each value to an adapter taken from the given Moshi instance. fromJson
 * loops over the object, stores each known field in a nullable local, skips unknown keys, and
 * builds the error only after the object ends, so key order does not matter. A JSON null for a
 * known key, or a key that never appears, throws a JsonDataException that names that property.
 * toJson writes the three keys in a fixed order and throws on a null value.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

class ValidationErrorJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidationError>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson rely
     * on it: 0 is code, 1 is description, 2 is participantType. Reordering the names would send
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "description",
        "participantType"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java, emptySet(),
            "description"
        )
    private val participantTypeAdapter: JsonAdapter<ParticipantType> =
        moshi.adapter<ParticipantType>(
            ParticipantType::class.java, emptySet(),
            "participantType"
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ValidationError").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidationError {
        var code: Int? = null
        var description: String? = null
        var participantType: ParticipantType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, each read overwrites the local, so the last value wins.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )

                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )

                2 -> participantType = participantTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "participantType", "participantType",
                    reader
                )
            }
        }
        reader.endObject()
        // The missing-key checks run after endObject in argument order, so if both code and
        // description are absent, only code is reported.
        return ValidationError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            participantType = participantType ?: throw Util.missingProperty(
                "participantType", "participantType",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ValidationError?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("participantType")
        participantTypeAdapter.toJson(writer, value_.participantType)
        writer.endObject()
    }
}
