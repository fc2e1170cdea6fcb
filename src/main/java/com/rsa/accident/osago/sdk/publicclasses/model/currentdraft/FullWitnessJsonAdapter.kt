/*
 * Converts a FullWitness to and from a JSON object with the keys witness, photo and regMarkPhoto,
 * handing each value to the adapter Moshi supplies for its type. fromJson accepts the keys in any
 * order, skips unknown ones and builds FullWitness from whatever it found, while toJson always
 * writes all three keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.WitnessRegMarkParams
import com.rsa.accident.osago.sdk.publicclasses.WitnessTransportParams
import com.rsa.accident.osago.sdk.publicclasses.model.Witness

class FullWitnessJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FullWitness>() {
    /**
     * The position of each key here is the branch number in fromJson (0 witness, 1 photo, 2
     * regMarkPhoto), so reordering this list must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("witness", "photo", "regMarkPhoto")

    /**
     * The third argument is only the field name Moshi reports in errors, and the empty set means
     * no qualifier annotations.
     */
    private val nullableWitnessAdapter: JsonAdapter<Witness?> =
            moshi.adapter(Witness::class.java, emptySet(), "witness")

    private val nullableWitnessTransportParamsAdapter: JsonAdapter<WitnessTransportParams?> =
            moshi.adapter(WitnessTransportParams::class.java, emptySet(), "photo")

    private val nullableWitnessRegMarkParamsAdapter: JsonAdapter<WitnessRegMarkParams?> =
            moshi.adapter(WitnessRegMarkParams::class.java, emptySet(), "regMarkPhoto")

    override fun toString(): String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(")
            append("FullWitness")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): FullWitness {
        // Keys missing from the input leave these at null, so an empty object {} yields a
        // FullWitness with all three properties null.
        var witness: Witness? = null
        var photo: WitnessTransportParams? = null
        var regMarkPhoto: WitnessRegMarkParams? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> witness = nullableWitnessAdapter.fromJson(reader)
                1 -> photo = nullableWitnessTransportParamsAdapter.fromJson(reader)
                2 -> regMarkPhoto = nullableWitnessRegMarkParamsAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the name is not in options, and both the name and its
                    // value must be consumed or the next selectName would read the stream out of
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FullWitness(
                witness = witness,
                photo = photo,
                regMarkPhoto = regMarkPhoto
        )
    }

    override fun toJson(writer: JsonWriter, value_: FullWitness?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("witness")
        nullableWitnessAdapter.toJson(writer, value_.witness)
        writer.name("photo")
        nullableWitnessTransportParamsAdapter.toJson(writer, value_.photo)
        writer.name("regMarkPhoto")
        nullableWitnessRegMarkParamsAdapter.toJson(writer, value_.regMarkPhoto)
        writer.endObject()
    }
}
