/*
 * Converts DTPWitnessInfo to and from JSON with Moshi's streaming reader and writer. Both keys are
 * mandatory: fromJson fails on a null value or on a key that never appears, while unknown keys are
 * skipped. One String adapter, taken from the Moshi instance at construction, serves both fields
 * in both directions.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DTPWitnessInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DTPWitnessInfo>() {

    /**
     * The order here must match the when branches in fromJson: index 0 is the general photo id and
     * index 1 the plate photo id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "photoWitnessVehicleGeneralId",
        "photoWitnessVehicleLPId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "photoWitnessVehicleGeneralId")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DTPWitnessInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): DTPWitnessInfo {
        var photoWitnessVehicleGeneralId: String? = null
        var photoWitnessVehicleLPId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key throws at once instead of being stored, so a key that
                // is present but null never reaches the missing-property check below.
                0 -> photoWitnessVehicleGeneralId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photoWitnessVehicleGeneralId",
                        "photoWitnessVehicleGeneralId", reader)
                1 -> photoWitnessVehicleLPId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photoWitnessVehicleLPId", "photoWitnessVehicleLPId",
                        reader)
                -1 -> {
                    // selectName returns -1 for a name not in options; skipping both the name and
                    // its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is read; a key absent from the input leaves its
        // local null, which raises a missing-property error here.
        return DTPWitnessInfo(
                photoWitnessVehicleGeneralId = photoWitnessVehicleGeneralId ?: throw
                Util.missingProperty("photoWitnessVehicleGeneralId", "photoWitnessVehicleGeneralId",
                    reader),
                photoWitnessVehicleLPId = photoWitnessVehicleLPId ?: throw
                Util.missingProperty("photoWitnessVehicleLPId", "photoWitnessVehicleLPId", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: DTPWitnessInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photoWitnessVehicleGeneralId")
        stringAdapter.toJson(writer, value_.photoWitnessVehicleGeneralId)
        writer.name("photoWitnessVehicleLPId")
        stringAdapter.toJson(writer, value_.photoWitnessVehicleLPId)
        writer.endObject()
    }
}
