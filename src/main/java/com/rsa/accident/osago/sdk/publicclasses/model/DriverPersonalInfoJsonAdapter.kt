/*
 * Converts DriverPersonalInfo to and from a JSON object with seven named fields, using Moshi's
 * streaming reader and writer. fromJson gathers each field into a local nullable variable as its
 * name comes up, in any order, then checks the five required fields and builds the object. toJson
 * writes all seven names in a fixed order. Values go through three delegate adapters built once in
 * the constructor: one for required strings, one for optional strings and one for dates. The
 * options list and the branch numbers in fromJson must stay in the same order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.internal.StringBuilderUtils
import java.util.Date

internal class DriverPersonalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DriverPersonalInfo>() {
    /**
     * selectName returns a key's position in this list, so lastName is 0 and email is 6. Adding or
     * reordering names means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lastName", "firstName",
        "middleName", "birthDate", "address", "phone", "email")

    /**
     * Shared by lastName, firstName, address and phone. A JSON null read through it is rejected in
     * fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = ServiceLookup.getJsonAdapter(moshi, String::class.java,
        "lastName", "moshi.adapter(String::cl\u2026ySet(),\n      \"lastName\")"
    )

    /**
     * Used for middleName and email, the only two fields that may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ServiceLookup.getJsonAdapter(moshi,
        String::class.java, "middleName", "moshi.adapter(String::cl\u2026emptySet(), \"middleName\")"
    )

    private val dateAdapter: JsonAdapter<Date> = ServiceLookup.getJsonAdapter(moshi, Date::class.java, "birthDate",
        "moshi.adapter(Date::clas\u2026Set(),\n      \"birthDate\")"
    )

    /**
     * The capacity of 40 is the length of the pieces: 21 characters of prefix, 18 of the type name
     * and one closing parenthesis.
     */
    override fun toString(): String = StringBuilderUtils.appendAll(StringBuilder(40), "GeneratedJsonAdapter(",
        "DriverPersonalInfo", ')', "StringBuilder(capacity).\u2026builderAction).toString()")

    /**
     * Reads one JSON object and skips unknown keys; if a key appears twice, the later value wins.
     * An explicit null for a required field fails at once with unexpectedNull. A required field
     * that never appears fails after the object closes with missingProperty, so the two errors
     * tell null from absent. For example, {"lastName":"A"} alone fails with missingProperty for
     * firstName, the first check reached.
     */
    override fun fromJson(reader: JsonReader): DriverPersonalInfo {
        reader.beginObject()
        var lastName: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var birthDate: Date? = null
        var address: String? = null
        var phone: String? = null
        var email: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                }
                // A null or missing middle name stays null and is passed to the constructor as is.
                2 -> middleName = nullableStringAdapter.fromJson(reader)
                3 -> {
                    birthDate = dateAdapter.fromJson(reader)
                    if (birthDate == null) {
                        throw Util.unexpectedNull("birthDate", "birthDate", reader)
                    }
                }
                4 -> {
                    address = stringAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                5 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                6 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run only after endObject, because a field may arrive anywhere in the
        // object.
        reader.endObject()
        if (lastName == null) {
            throw Util.missingProperty("lastName", "lastName", reader)
        }
        if (firstName == null) {
            throw Util.missingProperty("firstName", "firstName", reader)
        }
        if (birthDate == null) {
            throw Util.missingProperty("birthDate", "birthDate", reader)
        }
        if (address == null) {
            throw Util.missingProperty("address", "address", reader)
        }
        if (phone == null) {
            throw Util.missingProperty("phone", "phone", reader)
        }
        return DriverPersonalInfo(lastName, firstName, middleName, birthDate, address, phone,
            email)
    }

    /**
     * A null value is refused; callers needing null output must wrap the adapter with nullSafe.
     * Every property name is written, optional ones included, in the same order as the options
     * list.
     */
    override fun toJson(writer: JsonWriter, value_: DriverPersonalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("birthDate")
        dateAdapter.toJson(writer, value_.birthDate)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
