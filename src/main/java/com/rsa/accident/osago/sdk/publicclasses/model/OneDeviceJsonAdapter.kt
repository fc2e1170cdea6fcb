/*
 * Converts OneDevice to and from a JSON object with Moshi, using separate delegate adapters for
 * strings, Date and Boolean. fromJson collects values by key in any order, then builds the object
 * and rejects any required field that is absent. toJson writes all five keys in a fixed order. The
 * constructor asks the supplied Moshi instance for a Date adapter, so that instance determines the
 * JSON form of birthday.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OneDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<OneDevice>() {
    /**
     * The key names are all lower case after the first word, so a key such as "firstName" does not
     * match index 1 and is skipped as unknown.
     */
    private val options = JsonReader.Options.of(
        "surname", "firstname", "middlename", "birthday", "showURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "surname")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "middlename")

    /**
     * Whatever this delegate reads and writes is the wire format of birthday.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
        emptySet(), "birthday")

    /**
     * A JSON null for showURL is rejected below rather than being read as false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showURL")

    override fun fromJson(reader: JsonReader): OneDevice? {
        var surname: String? = null
        var firstname: String? = null
        var middlename: String? = null
        var birthday: Date? = null
        var showURL: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                        surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surname",
                            "surname", reader)
                1 ->
                        firstname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstname",
                            "firstname", reader)
                2 ->
                        middlename = nullableStringAdapter.fromJson(reader)
                3 ->
                        birthday = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("birthday",
                            "birthday", reader)
                4 ->
                        showURL = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showURL",
                            "showURL", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only middlename may be absent; for example, an object with surname, firstname and
        // birthday but no showURL throws missingProperty for showURL.
        return OneDevice(
                surname = surname ?: throw Util.missingProperty("surname", "surname", reader),
                firstname = firstname ?: throw Util.missingProperty("firstname", "firstname", reader),
                middlename = middlename,
                birthday = birthday ?: throw Util.missingProperty("birthday", "birthday", reader),
                showURL = showURL ?: throw Util.missingProperty("showURL", "showURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OneDevice?) {
        // A null OneDevice cannot be written directly; it needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surname")
        stringAdapter.toJson(writer, value_.surname)
        writer.name("firstname")
        stringAdapter.toJson(writer, value_.firstname)
        writer.name("middlename")
        // Whether a null middlename is emitted depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.middlename)
        writer.name("birthday")
        dateAdapter.toJson(writer, value_.birthday)
        writer.name("showURL")
        booleanAdapter.toJson(writer, value_.showURL)
        writer.endObject()
    }

    override fun toString(): String {
            return "GeneratedJsonAdapter(${"OneDevice"})"
    }
}
