/*
 * Reads and writes DamageParamsLogModel as a JSON object with the keys owner, otherDetail and
 * specificDetail. Each value goes to a Moshi adapter that is looked up once, at construction.
 * fromJson collects the keys in any order into locals and skips unknown keys. It builds the model
 * only after the object closes and fails if owner is absent or null. toJson always writes all
 * three keys, including null details.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.OtherDetail
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

class DamageParamsLogModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DamageParamsLogModel>() {
    /**
     * selectName returns the position of a key in this list, so the order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "owner",
            "otherDetail",
            "specificDetail",
        )

    private val photoOwnerAdapter: JsonAdapter<PhotoOwner> =
        moshi.adapter(
            PhotoOwner::class.java,
            emptySet(),
            "owner",
        )

    private val nullableOtherDetailAdapter: JsonAdapter<OtherDetail?> =
        moshi.adapter(
            OtherDetail::class.java,
            emptySet(),
            "otherDetail",
        )

    private val nullableSpecificDetailAdapter: JsonAdapter<SpecificDetail?> =
        moshi.adapter(
            SpecificDetail::class.java,
            emptySet(),
            "specificDetail",
        )

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(")
            append("DamageParamsLogModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): DamageParamsLogModel {
        var owner: PhotoOwner? = null
        var otherDetail: OtherDetail? = null
        var specificDetail: SpecificDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for owner throws here at once, before the missing-property
                // check after the loop.
                0 ->
                    owner =
                        photoOwnerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "owner",
                            "owner",
                            reader,
                        )
                // A JSON null is accepted and simply stored as null.
                1 -> otherDetail = nullableOtherDetailAdapter.fromJson(reader)
                2 -> specificDetail = nullableSpecificDetailAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites the earlier value, since each branch only reassigns its local;
        // the last occurrence wins.
        return DamageParamsLogModel(
            owner = owner ?: throw Util.missingProperty("owner", "owner", reader),
            otherDetail = otherDetail,
            specificDetail = specificDetail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DamageParamsLogModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("owner")
        photoOwnerAdapter.toJson(writer, value_.owner)
        writer.name("otherDetail")
        nullableOtherDetailAdapter.toJson(writer, value_.otherDetail)
        writer.name("specificDetail")
        nullableSpecificDetailAdapter.toJson(writer, value_.specificDetail)
        writer.endObject()
    }
}
