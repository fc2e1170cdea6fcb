/*
 * Reads and writes a DrivingLicense as a JSON object with Moshi. fromJson walks the object's keys,
 * matches each one against a fixed name table, and gathers the values in local variables before it
 * builds the model. toJson writes the same five keys in the table's order. Dates pass through an
 * adapter chosen by DateQualifier, and strings pass through Moshi's plain String adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

internal class DrivingLicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingLicense>() {

    /**
     * selectName returns the index of a key in this table, so the order must stay aligned with the
     * when branches in fromJson; the JSON key vrf_stu feeds the verified property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "series", "number", "issueDate", "expiryDate", "vrf_stu"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "series"
    )

    private val dateAtDateQualifierAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, setOf(DateQualifier()), "issueDate"
    )

    private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, setOf(DateQualifier()), "expiryDate"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "verified"
    )

    /**
     * series, number and issueDate are required. An explicit JSON null for one of them fails at
     * once with unexpectedNull, and a key that never appears fails after endObject with
     * missingProperty. expiryDate and verified end up null when they are absent or null. If a key
     * is repeated, its last value wins.
     */
    override fun fromJson(reader: JsonReader): DrivingLicense {
        reader.beginObject()

        var series: String? = null
        var number: String? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        var verified: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // неизвестное имя: пропускаем его вместе со значением
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> series = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)
                1 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> issueDate = dateAtDateQualifierAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issueDate", "issueDate", reader)
                3 -> expiryDate = nullableDateAtDateQualifierAdapter.fromJson(reader)
                4 -> verified = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return DrivingLicense(
            series = series ?: throw Util.missingProperty("series", "series", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader),
            expiryDate = expiryDate,
            verified = verified
        )
    }

    /**
     * Keys are written in the same order as the options table, and expiryDate and vrf_stu are
     * passed to their adapters even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: DrivingLicense?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("series"); stringAdapter.toJson(writer, value_.series)
        writer.name("number"); stringAdapter.toJson(writer, value_.number)
        writer.name("issueDate"); dateAtDateQualifierAdapter.toJson(writer, value_.issueDate)
        writer.name("expiryDate"); nullableDateAtDateQualifierAdapter.toJson(writer, value_.expiryDate)
        writer.name("vrf_stu"); nullableStringAdapter.toJson(writer, value_.verified)
        writer.endObject()
    }

    /**
     * The 36 is only the builder's starting capacity; the result names the adapter and its
     * DrivingLicense type.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(")
            append("DrivingLicense")
            append(')')
        }
}
