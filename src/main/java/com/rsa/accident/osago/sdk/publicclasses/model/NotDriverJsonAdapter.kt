/*
 * Converts NotDriver to and from a JSON object with Moshi. fromJson reads keys in any order into
 * nullable locals and builds the data class only after the closing brace, so required fields are
 * checked once the whole object has been read. toJson writes the four keys in a fixed order. The
 * string delegates come from the Moshi instance passed to the constructor, which decides how each
 * value is encoded.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotDriverJsonAdapter(moshi: Moshi) : JsonAdapter<NotDriver>() {
    /**
     * Built once; selectName returns the index of the matched key (0 surname through 3 address) or
     * -1 for any other key, and the when below maps that index to a field.
     */
    private val options = JsonReader.Options.of(
        "surname", "firstName", "middleName", "address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "surname")

    /**
     * Typed nullable and used only for middleName, the one field where an explicit JSON null is
     * accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "middleName")

    override fun fromJson(reader: JsonReader): NotDriver? {
        var surname: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var address: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails at once with unexpectedNull, before
                // any check that the field is missing.
                0 ->
                        surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                            "surname", reader)
                1 ->
                        firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                // A null value and an absent key both leave middleName null; if a key repeats, the
                // last value wins, as with every field here.
                2 ->
                        middleName = nullableStringAdapter.fromJson(reader)
                3 ->
                        address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails with missingProperty; for example
        // {"surname":"A","firstName":"B"} throws for address.
        return NotDriver(
                surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                middleName = middleName,
                address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotDriver?) {
        if (value_ == null) {
            // Only non-null values are accepted here; wrapping this adapter with nullSafe() lets a
            // null NotDriver be written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        // The key is always named, but whether a null middleName appears in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String {
            return "GeneratedJsonAdapter(${"NotDriver"})"
    }
}
