/*
 * Converts License to and from a five-field JSON object through Moshi's streaming reader and
 * writer. fromJson collects fields in any order into nullable locals and skips unknown keys. Once
 * the object closes, it requires every field, since no License property is nullable. Three
 * delegate adapters built in the constructor do the value work: one string adapter for series and
 * number, one list adapter for the categories and one date adapter shared by both dates. toJson
 * writes the same five names in the order of the options list.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.RequestHelper
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.internal.StringBuilderUtils
import com.squareup.moshi.Types
import java.util.Date

class LicenseJsonAdapter(moshi: Moshi) : JsonAdapter<License>() {
    /**
     * selectName maps series to 0 through expiryDate to 4. These indices must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("series", "number", "category",
        "issueDate", "expiryDate")

    private val stringAdapter: JsonAdapter<String> = ServiceLookup.getJsonAdapter(moshi, String::class.java,
        "series", "moshi.adapter(String::cl\u2026ptySet(),\n      \"series\")"
    )

    /**
     * Typed as List<LicenseCategory> through Types.newParameterizedType, so the element type is
     * kept at runtime rather than erased to a raw List.
     */
    private val listOfLicenseCategoryAdapter: JsonAdapter<List<LicenseCategory>> =
        RequestHelper.execute(
            moshi,
            Types.newParameterizedType(List::class.java, LicenseCategory::class.java),
            "category",
            "moshi.adapter(Types.newP\u2026  emptySet(), \"category\")"
        )

    /**
     * The same instance serves issueDate and expiryDate.
     */
    private val dateAdapter: JsonAdapter<Date> = ServiceLookup.getJsonAdapter(moshi, Date::class.java, "issueDate",
        "moshi.adapter(Date::clas\u2026Set(),\n      \"issueDate\")"
    )

    /**
     * The capacity of 29 is 21 prefix characters, seven for the type name and one parenthesis.
     */
    override fun toString(): String = StringBuilderUtils.appendAll(StringBuilder(29), "GeneratedJsonAdapter(",
        "License", ')', "StringBuilder(capacity).\u2026builderAction).toString()")

    /**
     * Each required field has two failure points: a JSON null throws unexpectedNull during the
     * loop, and absence throws missingProperty after endObject. For example,
     * {"series":"X","number":null} fails at number with unexpectedNull before category is ever
     * checked.
     */
    override fun fromJson(reader: JsonReader): License {
        reader.beginObject()
        var series: String? = null
        var number: String? = null
        var category: List<LicenseCategory>? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    series = stringAdapter.fromJson(reader)
                    if (series == null) {
                        throw Util.unexpectedNull("series", "series", reader)
                    }
                }
                1 -> {
                    number = stringAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                2 -> {
                    category = listOfLicenseCategoryAdapter.fromJson(reader)
                    // Only a null list is rejected here; an empty list passes this check.
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                }
                3 -> {
                    issueDate = dateAdapter.fromJson(reader)
                    if (issueDate == null) {
                        throw Util.unexpectedNull("issueDate", "issueDate", reader)
                    }
                }
                4 -> {
                    expiryDate = dateAdapter.fromJson(reader)
                    if (expiryDate == null) {
                        throw Util.unexpectedNull("expiryDate", "expiryDate", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (series == null) {
            throw Util.missingProperty("series", "series", reader)
        }
        if (number == null) {
            throw Util.missingProperty("number", "number", reader)
        }
        if (category == null) {
            throw Util.missingProperty("category", "category", reader)
        }
        if (issueDate == null) {
            throw Util.missingProperty("issueDate", "issueDate", reader)
        }
        if (expiryDate == null) {
            throw Util.missingProperty("expiryDate", "expiryDate", reader)
        }
        return License(series, number, category, issueDate, expiryDate)
    }

    /**
     * Refuses a null value rather than writing JSON null; wrap with nullSafe to allow it. The
     * dates and the category list are written through the same delegates used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: License?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        stringAdapter.toJson(writer, value_.series)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("category")
        listOfLicenseCategoryAdapter.toJson(writer, value_.category)
        writer.name("issueDate")
        dateAdapter.toJson(writer, value_.issueDate)
        writer.name("expiryDate")
        dateAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }
}
