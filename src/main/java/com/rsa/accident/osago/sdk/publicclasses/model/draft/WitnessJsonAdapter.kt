/*
 * Converts a Witness to and from a JSON object with five optional string fields. When reading,
 * each key is matched against the options table by index, its value goes through one shared
 * nullable-string adapter, and Witness is built only after the object closes. When writing, the
 * same five keys are emitted in a fixed order. Missing keys leave their field null, and unknown
 * keys are skipped, so neither case fails the read.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WitnessJsonAdapter(moshi: Moshi) : JsonAdapter<Witness>() {
    /**
     * The index order here must match the branches in fromJson: surname is 0, firstname 1,
     * middlename 2, address 3 and phone 4.
     */
    private val options: Options =
            Options.of("surname", "firstname", "middlename", "address", "phone")

    /**
     * One adapter instance serves all five fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "surname")

    override fun fromJson(reader: JsonReader): Witness {
        reader.beginObject()
        var surname: String? = null
        var firstname: String? = null
        var middlename: String? = null
        var address: String? = null
        var phone: String? = null
        // If a key appears twice, the later value overwrites the earlier one, and an explicit JSON
        // null stores null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> surname = nullableStringAdapter.fromJson(reader)
                1 -> firstname = nullableStringAdapter.fromJson(reader)
                2 -> middlename = nullableStringAdapter.fromJson(reader)
                3 -> address = nullableStringAdapter.fromJson(reader)
                4 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Witness(surname, firstname, middlename, address, phone)
    }

    override fun toJson(writer: JsonWriter, value_: Witness?) {
        // Only non-null values are accepted, and callers holding nullable values need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether null fields appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("firstname")
        nullableStringAdapter.toJson(writer, value_.firstname)
        writer.name("middlename")
        nullableStringAdapter.toJson(writer, value_.middlename)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * The capacity of 29 is 21 characters of prefix, 7 for Witness and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Witness").append(')')
    }
}
