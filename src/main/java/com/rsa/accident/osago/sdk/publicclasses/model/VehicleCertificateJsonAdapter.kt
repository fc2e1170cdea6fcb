/*
 * Reads and writes VehicleCertificate as a JSON object with the string keys series and number,
 * using one shared string adapter for both. fromJson accepts the keys in any order, skips unknown
 * ones and builds the certificate only after the closing brace. A JSON null or an absent key for
 * either field throws a JsonDataException. toJson always writes series and then number, and throws
 * on a null certificate.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VehicleCertificateJsonAdapter(moshi: Moshi) :
    JsonAdapter<VehicleCertificate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("series", "number")

    /**
     * The adapter is looked up once under the name series and also serves number, since both
     * fields are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "series")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VehicleCertificate").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleCertificate {
        var series: String? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names outside options give -1 and are skipped together with their values; 0 fills
            // series and 1 fills number.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> series = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("series", "series", reader)

                1 -> number = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
            }
        }
        reader.endObject()
        return VehicleCertificate(
            series = series ?: throw Util.missingProperty("series", "series", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehicleCertificate?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("series")
        stringAdapter.toJson(writer, value_.series)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
