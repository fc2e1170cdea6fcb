/*
 * Converts DTPInfo to and from a JSON object with nine fixed keys, reading three dates through the
 * AisDateTimeQualifier-marked Date adapter and six optional strings through a plain String
 * adapter. fromJson gathers the values in local variables as keys arrive in any order. It builds
 * the object only after the closing brace, so a required date that is absent is reported only once
 * the whole object has been read. toJson writes every key in a fixed order. Both directions
 * delegate the date text format to the qualified adapter that the Moshi instance supplies.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.moshi.AisDateTimeQualifier
import java.util.Date

class DTPInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DTPInfo>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the numbered branches in fromJson; for example "DTPButtonClickGPSLat" is at index 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DTPDateManually", "DTPDateButtonClick",
        "DTPDateSendDataFromMP", "DTPButtonClickGPSLat", "DTPButtonClickGPSLon", "positionAddressManually",
        "photoRelativePosition1Id", "photoRelativePosition2Id", "photoRelativePosition3Id")

    /**
     * Same Moshi lookup as the next adapter, Date with AisDateTimeQualifier, but typed nullable so
     * that a JSON null for DTPDateManually is stored rather than rejected.
     */
    private val nullableDateAtAisDateTimeQualifierAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, setOf(AisDateTimeQualifier()), "DTPDateManually")

    /**
     * Shared by DTPDateButtonClick and DTPDateSendDataFromMP; fromJson rejects a null result for
     * either field.
     */
    private val dateAtAisDateTimeQualifierAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, setOf(AisDateTimeQualifier()), "DTPDateButtonClick")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "DTPButtonClickGPSLat")

    override fun fromJson(reader: JsonReader): DTPInfo {
        // All fields start as null so that a key missing from the input can be told apart from one
        // that was read; a key repeated in the input overwrites the earlier value.
        var DTPDateManually: Date? = null
        var DTPDateButtonClick: Date? = null
        var DTPDateSendDataFromMP: Date? = null
        var DTPButtonClickGPSLat: String? = null
        var DTPButtonClickGPSLon: String? = null
        var positionAddressManually: String? = null
        var photoRelativePosition1Id: String? = null
        var photoRelativePosition2Id: String? = null
        var photoRelativePosition3Id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> DTPDateManually = nullableDateAtAisDateTimeQualifierAdapter.fromJson(reader)
                // An explicit JSON null for this required date fails at once with unexpectedNull,
                // naming the key, instead of waiting for the missing-property check after the
                // object ends.
                1 -> DTPDateButtonClick = dateAtAisDateTimeQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DTPDateButtonClick", "DTPDateButtonClick", reader)
                2 -> DTPDateSendDataFromMP = dateAtAisDateTimeQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("DTPDateSendDataFromMP", "DTPDateSendDataFromMP", reader)
                3 -> DTPButtonClickGPSLat = nullableStringAdapter.fromJson(reader)
                4 -> DTPButtonClickGPSLon = nullableStringAdapter.fromJson(reader)
                5 -> positionAddressManually = nullableStringAdapter.fromJson(reader)
                6 -> photoRelativePosition1Id = nullableStringAdapter.fromJson(reader)
                7 -> photoRelativePosition2Id = nullableStringAdapter.fromJson(reader)
                8 -> photoRelativePosition3Id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the key is not in options; both the name and its whole value,
                    // even a nested object or array, are consumed so the loop stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // DTPDateButtonClick and DTPDateSendDataFromMP are still null here only if their keys
        // never appeared, which raises missingProperty; the other seven fields may stay null.
        return DTPInfo(
            DTPDateManually = DTPDateManually, DTPDateButtonClick = DTPDateButtonClick ?: throw Util.missingProperty("DTPDateButtonClick", "DTPDateButtonClick", reader),
            DTPDateSendDataFromMP = DTPDateSendDataFromMP ?: throw Util.missingProperty("DTPDateSendDataFromMP", "DTPDateSendDataFromMP", reader), DTPButtonClickGPSLat = DTPButtonClickGPSLat,
            DTPButtonClickGPSLon = DTPButtonClickGPSLon, positionAddressManually = positionAddressManually,
            photoRelativePosition1Id = photoRelativePosition1Id, photoRelativePosition2Id = photoRelativePosition2Id,
            photoRelativePosition3Id = photoRelativePosition3Id
        )
    }

    override fun toJson(writer: JsonWriter, value: DTPInfo?) {
        // Only a non-null DTPInfo can be written; a nullable context needs this adapter wrapped
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DTPDateManually")
        nullableDateAtAisDateTimeQualifierAdapter.toJson(writer, value.DTPDateManually)
        writer.name("DTPDateButtonClick")
        dateAtAisDateTimeQualifierAdapter.toJson(writer, value.DTPDateButtonClick)
        writer.name("DTPDateSendDataFromMP")
        dateAtAisDateTimeQualifierAdapter.toJson(writer, value.DTPDateSendDataFromMP)
        writer.name("DTPButtonClickGPSLat")
        nullableStringAdapter.toJson(writer, value.DTPButtonClickGPSLat)
        writer.name("DTPButtonClickGPSLon")
        nullableStringAdapter.toJson(writer, value.DTPButtonClickGPSLon)
        writer.name("positionAddressManually")
        nullableStringAdapter.toJson(writer, value.positionAddressManually)
        writer.name("photoRelativePosition1Id")
        nullableStringAdapter.toJson(writer, value.photoRelativePosition1Id)
        writer.name("photoRelativePosition2Id")
        nullableStringAdapter.toJson(writer, value.photoRelativePosition2Id)
        writer.name("photoRelativePosition3Id")
        nullableStringAdapter.toJson(writer, value.photoRelativePosition3Id)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 29 equals the label length: 20 characters for "GeneratedJsonAdapter", 2
        // parentheses and 7 for "DTPInfo".
        return buildString(29) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DTPInfo")
            append(')')
        }
    }
}
