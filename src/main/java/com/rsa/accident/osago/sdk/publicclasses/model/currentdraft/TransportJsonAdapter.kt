/*
 * Converts Transport to and from a JSON object with seven keys. Each value goes through an adapter
 * taken from the Moshi instance passed to the constructor. fromJson reads keys in any order, skips
 * unknown ones and builds the object once the closing brace is read. Absent keys stay null. toJson
 * writes every key in the order listed in options. A nested vehicleCertificate is handled by that
 * type's own adapter, which has stricter rules.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.RegMarkOrVin
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

import java.io.IOException

class TransportJsonAdapter(moshi: Moshi): JsonAdapter<Transport>() {
    /**
     * Each name's position is the index tested in fromJson's when branches, so the two must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "brand", "model", "vin", "regmark", "photo", "vehicleCertificate")

    /**
     * The type key uses the same scheme-type adapter that RoadAccidents uses for initialImpact.
     */
    private val nullableFirstBumpSchemeTypeAdapter: JsonAdapter<FirstBumpSchemeType?> =
        moshi.adapter(FirstBumpSchemeType::class.java, emptySet(), "type")

    /**
     * One string adapter is shared by brand, model, vin and regmark.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")

    private val nullableRegMarkOrVinAdapter: JsonAdapter<RegMarkOrVin?> =
        moshi.adapter(RegMarkOrVin::class.java, emptySet(), "photo")

    /**
     * The nested certificate is delegated to this adapter, which throws if series or number is
     * missing or null, unlike every field of Transport.
     */
    private val nullableVehicleCertificateAdapter: JsonAdapter<VehicleCertificate?> =
        moshi.adapter(VehicleCertificate::class.java, emptySet(), "vehicleCertificate")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Transport").append(')')
    }

    override fun fromJson(reader: JsonReader): Transport {
        var type: FirstBumpSchemeType? = null
        var brand: String? = null
        var model: String? = null
        var vin: String? = null
        var regmark: String? = null
        var photo: RegMarkOrVin? = null
        var vehicleCertificate: VehicleCertificate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; -1 means the name is not in options.
            when (reader.selectName(options)) {
                0 -> type = nullableFirstBumpSchemeTypeAdapter.fromJson(reader)
                1 -> brand = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> vin = nullableStringAdapter.fromJson(reader)
                4 -> regmark = nullableStringAdapter.fromJson(reader)
                5 -> photo = nullableRegMarkOrVinAdapter.fromJson(reader)
                6 -> vehicleCertificate = nullableVehicleCertificateAdapter.fromJson(reader)
                -1 -> {
                    // Name and value are both consumed so the reader is positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nothing here is required, so {} yields a Transport with all seven fields null.
        return Transport(
            type = type,
            brand = brand,
            model = model,
            vin = vin,
            regmark = regmark,
            photo = photo,
            vehicleCertificate = vehicleCertificate
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Transport?) {
        // A null Transport is refused; wrapping the adapter with nullSafe() writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even when their values are null; the writer's serializeNulls setting
        // decides whether those keys are kept.
        writer.beginObject()
        writer.name("type")
        nullableFirstBumpSchemeTypeAdapter.toJson(writer, value_.type)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name("regmark")
        nullableStringAdapter.toJson(writer, value_.regmark)
        writer.name("photo")
        nullableRegMarkOrVinAdapter.toJson(writer, value_.photo)
        writer.name("vehicleCertificate")
        nullableVehicleCertificateAdapter.toJson(writer, value_.vehicleCertificate)
        writer.endObject()
    }
}
