/*
 * Witness values pass through two String adapters taken from Moshi: fromJson collects the five
 * members into local variables while scanning names against an options table, then builds Witness
 * once the object is closed. firstName, surname and address are required and reject both explicit
 * null and absence; middleName and phone accept null and stay null when missing. toJson always
 * emits the five names in the same fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Witness as a JSON object with five fixed keys.
 */
class WitnessJsonAdapter(moshi: Moshi) : JsonAdapter<Witness>() {
    /**
     * Name indices follow this order, firstName 0 through phone 4, and the when in fromJson relies
     * on it; unlisted names give -1 and are skipped.
     */
    private val options = JsonReader.Options.of(
        "firstName", "surname", "middleName", "address", "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * Same String lookup as stringAdapter but typed nullable, so a JSON null yields null instead
     * of an error; "middleName" is only the name used in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "middleName")

    override fun fromJson(reader: JsonReader): Witness? {
        var firstName: String? = null
        var surname: String? = null
        var middleName: String? = null
        var address: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw on explicit null here; absence is caught later, when
                // Witness is built.
                0 ->
                        firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                1 ->
                        surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                            "surname", reader)
                2 ->
                        middleName = nullableStringAdapter.fromJson(reader)
                3 ->
                        address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                4 ->
                        phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Never returns null: it returns a Witness or throws, and a repeated key keeps its last
        // value.
        return Witness(
                firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                middleName = middleName,
                address = address ?: throw Util.missingProperty("address", "address", reader),
                phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: Witness?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    override fun toString(): String {
            return "GeneratedJsonAdapter(${"Witness"})"
    }
}
