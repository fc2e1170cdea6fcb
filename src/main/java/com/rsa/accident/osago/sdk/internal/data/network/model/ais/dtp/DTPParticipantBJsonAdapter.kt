/*
 * Converts DTPParticipantB to and from JSON, handing the nested policy object to DTPPolicy's
 * adapter and the damaged-part array to a List<DamageInfo> adapter obtained from Moshi. fromJson
 * collects keys in any order, skips unknown ones, and enforces that policy and
 * damagedPartWithNameList are both present and non-null. toJson writes the four keys in a fixed
 * order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DTPParticipantBJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DTPParticipantB>() {
    private val options: JsonReader.Options = JsonReader.Options.of("policy",
        "vehicleType", "photoVINOrLPId", "damagedPartWithNameList")

    private val dTPPolicyAdapter: JsonAdapter<DTPPolicy> = moshi.adapter(DTPPolicy::class.java,
        emptySet(), "policy")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "vehicleType")

    /**
     * The parameterized List<DamageInfo> type is needed so Moshi finds the element adapter for
     * DamageInfo instead of treating the items as untyped values.
     */
    private val listOfDamageInfoAdapter: JsonAdapter<List<DamageInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DamageInfo::class.java),
            emptySet(), "damagedPartWithNameList")

    override fun fromJson(reader: JsonReader): DTPParticipantB {
        var policy: DTPPolicy? = null
        var vehicleType: String? = null
        var photoVINOrLPId: String? = null
        var damagedPartWithNameList: List<DamageInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for policy fails immediately, while an absent policy key is caught
                // only after endObject.
                0 -> policy = dTPPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy", "policy", reader)
                1 -> vehicleType = nullableStringAdapter.fromJson(reader)
                2 -> photoVINOrLPId = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted and yields an empty list; only null or absence is an
                // error.
                3 -> damagedPartWithNameList = listOfDamageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("damagedPartWithNameList",
                    "damagedPartWithNameList", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // vehicleType and photoVINOrLPId pass through as read, possibly null, whereas the two
        // required fields throw missingProperty if their keys never appeared.
        return DTPParticipantB(
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
            vehicleType = vehicleType, photoVINOrLPId = photoVINOrLPId,
            damagedPartWithNameList = damagedPartWithNameList ?: throw Util.missingProperty("damagedPartWithNameList",
                "damagedPartWithNameList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DTPParticipantB?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("policy")
        dTPPolicyAdapter.toJson(writer, value.policy)
        writer.name("vehicleType")
        nullableStringAdapter.toJson(writer, value.vehicleType)
        writer.name("photoVINOrLPId")
        nullableStringAdapter.toJson(writer, value.photoVINOrLPId)
        writer.name("damagedPartWithNameList")
        listOfDamageInfoAdapter.toJson(writer, value.damagedPartWithNameList)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact label length: 20 characters for "GeneratedJsonAdapter", 2 parentheses
        // and 15 for "DTPParticipantB".
        return buildString(37) {
            append("GeneratedJsonAdapter")
            append('(')
            append("DTPParticipantB")
            append(')')
        }
    }
}
