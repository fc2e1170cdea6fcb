/*
 * Converts VehicleCertificate to and from a JSON object with the keys series and number, and both
 * are required. fromJson throws when either key holds a JSON null or never appears, and it skips
 * unknown keys. toJson writes both keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class VehicleCertificateJsonAdapter(moshi: Moshi): JsonAdapter<VehicleCertificate>() {
    /**
     * Index 0 is series and index 1 is number, matching the when branches.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("series", "number")

    /**
     * One adapter is used for both keys; a null it returns is turned into an error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "series")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VehicleCertificate").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): VehicleCertificate {
        // The locals are nullable so that a key never seen can be told apart after the loop.
        var series: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once, e.g. {"series":null,"number":"1"} fails before
                // number is read.
                0 -> series = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared throws missingProperty here, e.g. {"series":"A"} fails on
        // number.
        return VehicleCertificate(
            series = series ?: throw Util.missingProperty("series", "series", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VehicleCertificate?) {
        // A null certificate is refused rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("series")
        stringAdapter.toJson(writer, value_.series)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
