/*
 * Reads and writes InsurancePolicy as a JSON object with policy, photo and damageInsured, handing
 * each value to a per-type adapter built once from the Moshi passed to the constructor. fromJson
 * tolerates missing, reordered and extra keys, while toJson needs a non-null value and emits the
 * three keys in that order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.PolicyParams
import com.rsa.accident.osago.sdk.publicclasses.model.Policy

class InsurancePolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsurancePolicy>() {
    private val options: JsonReader.Options = JsonReader.Options.of("policy", "photo", "damageInsured")

    private val nullablePolicyAdapter: JsonAdapter<Policy?> =
            moshi.adapter(Policy::class.java, emptySet(), "policy")

    private val nullablePolicyParamsAdapter: JsonAdapter<PolicyParams?> =
            moshi.adapter(PolicyParams::class.java, emptySet(), "photo")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean adapter, so a JSON null becomes null
     * instead of failing as it would for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "damageInsured")

    override fun toString(): String {
        return StringBuilder(37).apply {
            append("GeneratedJsonAdapter(")
            append("InsurancePolicy")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): InsurancePolicy {
        var policy: Policy? = null
        var photo: PolicyParams? = null
        var damageInsured: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> policy = nullablePolicyAdapter.fromJson(reader)
                1 -> photo = nullablePolicyParamsAdapter.fromJson(reader)
                2 -> damageInsured = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InsurancePolicy(
                policy = policy,
                photo = photo,
                damageInsured = damageInsured
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsurancePolicy?) {
        // Only a non-null InsurancePolicy can be written, and wrapping the adapter with nullSafe()
        // lets a null reference become JSON null instead of this exception.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its property is null, and with the writer's
        // serializeNulls left at its default of off, Moshi drops that name together with its null
        // value.
        writer.name("policy")
        nullablePolicyAdapter.toJson(writer, value_.policy)
        writer.name("photo")
        nullablePolicyParamsAdapter.toJson(writer, value_.photo)
        writer.name("damageInsured")
        nullableBooleanAdapter.toJson(writer, value_.damageInsured)
        writer.endObject()
    }
}
