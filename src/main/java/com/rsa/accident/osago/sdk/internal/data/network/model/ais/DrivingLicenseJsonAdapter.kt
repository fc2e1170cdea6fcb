/*
 * Reads and writes DrivingLicense as a JSON object with the keys series, number, issueDate and
 * expiryDate. Strings go through a nullable String adapter. Both dates go through the Date adapter
 * that Moshi resolves for the DateQualifier annotation, which in DateAdapter is the yyyy-MM-dd
 * pair. A missing key or an unknown key does not fail decoding; a missing key leaves its field
 * null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

@SuppressWarnings("unused", "ClassName", "REDUNDANT_PROJECTION")
internal class DrivingLicenseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrivingLicense>() {
    private val options: JsonReader.Options = JsonReader.Options.of("series", "number",
        "issueDate", "expiryDate")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "series")

    /**
     * One adapter serves both date keys because they carry the same qualifier. The "issueDate"
     * name passed here does not restrict it to that key.
     */
    private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        setOf(DateQualifier()), "issueDate")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DrivingLicense").append(')')
    }

    override fun fromJson(reader: JsonReader): DrivingLicense {
        var series: String? = null
        var number: String? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 is series, 1 is number, 2 is issueDate and 3 is
            // expiryDate. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> series = nullableStringAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> issueDate = nullableDateAtDateQualifierAdapter.fromJson(reader)
                3 -> expiryDate = nullableDateAtDateQualifierAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DrivingLicense(
            series = series,
            number = number,
            issueDate = issueDate,
            expiryDate = expiryDate
        )
    }

    /**
     * Every key is written, even when its value is null. Whether a null value actually appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DrivingLicense?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        nullableStringAdapter.toJson(writer, value_.series)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("issueDate")
        nullableDateAtDateQualifierAdapter.toJson(writer, value_.issueDate)
        writer.name("expiryDate")
        nullableDateAtDateQualifierAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }
}
