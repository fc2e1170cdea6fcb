/*
 * Converts Transport to and from a JSON object with Moshi, reading five optional keys into locals
 * and writing all five back in a fixed order. No property is required, so an absent key and an
 * explicit null both yield null, and nothing throws for missing data.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TransportJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Transport>() {
    /**
     * Positions 0 to 4 are the indices matched in fromJson, so "vin" arrives as 2 and
     * "vehicleCertificate" as 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brand",
        "model",
        "vin",
        "regmark",
        "vehicleCertificate"
    )

    /**
     * One String adapter serves brand, model, vin and regmark, since all four share the type
     * String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "brand"
    )

    private val nullableVehicleCertificateAdapter: JsonAdapter<VehicleCertificate?> =
        moshi.adapter(
            VehicleCertificate::class.java, emptySet(),
            "vehicleCertificate"
        )

    override fun fromJson(reader: JsonReader): Transport {
        reader.beginObject()

        var brand: String? = null
        var model: String? = null
        var vin: String? = null
        var regmark: String? = null
        var vehicleCertificate: VehicleCertificate? = null
        // Unknown keys return -1 and are skipped with their values; a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brand = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableStringAdapter.fromJson(reader)
                2 -> vin = nullableStringAdapter.fromJson(reader)
                3 -> regmark = nullableStringAdapter.fromJson(reader)
                4 -> vehicleCertificate = nullableVehicleCertificateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Transport(
            brand = brand,
            model = model,
            vin = vin,
            regmark = regmark,
            vehicleCertificate = vehicleCertificate
        )
    }

    /**
     * A null Transport is rejected rather than written as JSON null, while each nullable property
     * is still named and passed to its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Transport?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name("regmark")
        nullableStringAdapter.toJson(writer, value_.regmark)
        writer.name("vehicleCertificate")
        nullableVehicleCertificateAdapter.toJson(writer, value_.vehicleCertificate)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 matches the text length: 21 for "GeneratedJsonAdapter(", 9 for
        // "Transport" and 1 for the parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Transport").append(')')
        }
    }
}
