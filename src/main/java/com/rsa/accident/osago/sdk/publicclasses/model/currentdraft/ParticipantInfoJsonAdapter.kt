/*
 * Reads and writes ParticipantInfo as a JSON object through Moshi. Each property type gets a
 * delegate adapter resolved once at construction. fromJson sends each key to its delegate by the
 * key's index in a name table, gathers the values in nullable locals and builds the object after
 * the closing brace. toJson writes all eight properties in table order. Transport, policy, driver,
 * roadAccidents and damage are required and fail on a JSON null or on absence, while owner,
 * license and driverOwnership accept both.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.DamageParams
import com.rsa.accident.osago.sdk.publicclasses.model.License
import com.rsa.accident.osago.sdk.publicclasses.model.Owner

class ParticipantInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParticipantInfo>() {
    /**
     * The index of each name is the branch number in fromJson, so this list and those branches
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "transport",
            "owner",
            "policy",
            "license",
            "driver",
            "roadAccidents",
            "damage",
            "driverOwnership",
        )

    /**
     * Delegates for required properties are typed non-nullable; fromJson converts a null they
     * return into an error.
     */
    private val transportAdapter: JsonAdapter<Transport> =
        moshi.adapter<Transport>(
            Transport::class.java,
            emptySet(),
            "transport",
        )
    /**
     * Nullable delegate: owner stays null when the key is absent or holds JSON null, and the same
     * holds for license and driverOwnership.
     */
    private val nullableOwnerAdapter: JsonAdapter<Owner?> =
        moshi.adapter<Owner?>(
            Owner::class.java,
            emptySet(),
            "owner",
        )
    private val insurancePolicyAdapter: JsonAdapter<InsurancePolicy> =
        moshi.adapter<InsurancePolicy>(
            InsurancePolicy::class.java,
            emptySet(),
            "policy",
        )
    private val nullableLicenseAdapter: JsonAdapter<License?> =
        moshi.adapter<License?>(
            License::class.java,
            emptySet(),
            "license",
        )
    private val driverAdapter: JsonAdapter<Driver> =
        moshi.adapter<Driver>(
            Driver::class.java,
            emptySet(),
            "driver",
        )
    private val roadAccidentsAdapter: JsonAdapter<RoadAccidents> =
        moshi.adapter<RoadAccidents>(
            RoadAccidents::class.java,
            emptySet(),
            "roadAccidents",
        )
    /**
     * Built from a parameterized type so the delegate knows the element type is DamageParams; a
     * bare List class would not carry it.
     */
    private val listOfDamageParamsAdapter: JsonAdapter<List<DamageParams>> =
        moshi.adapter<List<DamageParams>>(
            Types.newParameterizedType(List::class.java, DamageParams::class.java),
            emptySet(),
            "damage",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "driverOwnership",
        )

    /**
     * Capacity 37 matches the output length: 21 prefix characters, 15 for ParticipantInfo and 1
     * for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("ParticipantInfo").append(')')
        }

    /**
     * Required properties still use nullable locals so the loop can tell a key not yet seen from a
     * value already read; the non-null checks happen when a value is read and again at
     * construction.
     */
    override fun fromJson(reader: JsonReader): ParticipantInfo {
        var transport: Transport? = null
        var owner: Owner? = null
        var policy: InsurancePolicy? = null
        var license: License? = null
        var driver: Driver? = null
        var roadAccidents: RoadAccidents? = null
        var damage: List<DamageParams>? = null
        var driverOwnership: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: an object holding only an unknown key leaves every local null, so the
            // constructor call below fails on transport, the first missing required property.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "transport": null stops parsing right away with unexpectedNull,
                    // whereas an absent key is reported only after endObject.
                    transport =
                        transportAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("transport", "transport", reader)
                }

                1 -> {
                    owner =
                        nullableOwnerAdapter
                            .fromJson(reader)
                }

                2 -> {
                    policy =
                        insurancePolicyAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("policy", "policy", reader)
                }

                3 -> {
                    license = nullableLicenseAdapter.fromJson(reader)
                }

                4 -> {
                    driver =
                        driverAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("driver", "driver", reader)
                }

                5 -> {
                    roadAccidents =
                        roadAccidentsAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("roadAccidents", "roadAccidents", reader)
                }

                6 -> {
                    damage =
                        listOfDamageParamsAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("damage", "damage", reader)
                }

                7 -> {
                    driverOwnership =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated left to right, so when several required keys are missing the
        // error names the first of transport, policy, driver, roadAccidents and damage.
        return ParticipantInfo(
            transport = transport ?: throw Util.missingProperty("transport", "transport", reader),
            owner = owner,
            policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
            license = license,
            driver = driver ?: throw Util.missingProperty("driver", "driver", reader),
            roadAccidents =
                roadAccidents
                    ?: throw Util.missingProperty("roadAccidents", "roadAccidents", reader),
            damage = damage ?: throw Util.missingProperty("damage", "damage", reader),
            driverOwnership = driverOwnership,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ParticipantInfo?,
    ) {
        // A null ParticipantInfo is refused rather than written as JSON null; a nullSafe wrapper
        // handles that case before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested objects are written by their own delegates between the name calls; for a null
        // owner, license or driverOwnership, whether the name shows in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("transport")
        transportAdapter.toJson(writer, value_.transport)
        writer.name("owner")
        nullableOwnerAdapter.toJson(writer, value_.owner)
        writer.name("policy")
        insurancePolicyAdapter.toJson(writer, value_.policy)
        writer.name("license")
        nullableLicenseAdapter.toJson(writer, value_.license)
        writer.name("driver")
        driverAdapter.toJson(writer, value_.driver)
        writer.name("roadAccidents")
        roadAccidentsAdapter.toJson(writer, value_.roadAccidents)
        writer.name("damage")
        listOfDamageParamsAdapter.toJson(writer, value_.damage)
        writer.name("driverOwnership")
        nullableStringAdapter.toJson(writer, value_.driverOwnership)
        writer.endObject()
    }
}
