/*
 * Converts TransportDescription to and from a JSON object with Moshi, passing each of the nine
 * keys to a delegate adapter built once from the given Moshi. Reading gathers values into locals
 * and then checks the three required properties before building the object. Writing emits every
 * key in a fixed order. The options table, the index branches in fromJson and the names written in
 * toJson must stay in step.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class TransportDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransportDescription>() {
    /**
     * Key order here defines the indices matched in fromJson: "transport" is 0 and "damageInsured"
     * is 8, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transport",
        "owner",
        "license",
        "insurancePolicy",
        "roadAccidents",
        "photo",
        "driver",
        "descriptionDTP",
        "damageInsured"
    )

    /**
     * Each delegate is resolved from Moshi once per adapter instance, and the last argument names
     * the property for Moshi's error reporting.
     */
    private val transportAdapter: JsonAdapter<Transport> = moshi.adapter(
        Transport::class.java, emptySet(),
        "transport"
    )

    private val nullableOwnerAdapter: JsonAdapter<Owner?> = moshi.adapter(
        Owner::class.java, emptySet(),
        "owner"
    )

    private val nullableLicenseAdapter: JsonAdapter<License?> = moshi.adapter(
        License::class.java, emptySet(),
        "license"
    )

    private val insurancePolicyAdapter: JsonAdapter<InsurancePolicy> = moshi.adapter(
        InsurancePolicy::class.java, emptySet(),
        "insurancePolicy"
    )

    private val nullableRoadAccidentsAdapter: JsonAdapter<RoadAccidents?> = moshi.adapter(
        RoadAccidents::class.java, emptySet(),
        "roadAccidents"
    )

    /**
     * A class literal cannot carry the element type, so the List<DamageDescription> type is built
     * with Types.newParameterizedType; the property name differs from the JSON key "photo".
     */
    private val listOfDamageDescriptionAdapter: JsonAdapter<List<DamageDescription>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DamageDescription::class.java), emptySet(),
        "damageDescription"
    )

    private val nullableDriverAdapter: JsonAdapter<Driver?> = moshi.adapter(
        Driver::class.java, emptySet(),
        "driver"
    )

    private val nullableDescriptionDTPAdapter: JsonAdapter<DescriptionDTP?> =
        moshi.adapter(
            DescriptionDTP::class.java, emptySet(),
            "descriptionDTP"
        )

    /**
     * javaObjectType requests java.lang.Boolean rather than the primitive boolean, so the nullable
     * damageInsured can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "damageInsured"
    )

    override fun fromJson(reader: JsonReader): TransportDescription {
        reader.beginObject()

        var transport: Transport? = null
        var owner: Owner? = null
        var license: License? = null
        var insurancePolicy: InsurancePolicy? = null
        var roadAccidents: RoadAccidents? = null
        var damageDescription: List<DamageDescription>? = null
        var driver: Driver? = null
        var descriptionDTP: DescriptionDTP? = null
        var damageInsured: Boolean? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed; for
            // example a "photo" key yields 5 and fills damageDescription. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    transport = transportAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, during the read,
                    // rather than at the missing-property checks below.
                    if (transport == null) {
                        throw Util.unexpectedNull(
                            "transport",
                            "transport",
                            reader
                        )
                    }
                }
                1 -> owner = nullableOwnerAdapter.fromJson(reader)
                2 -> license = nullableLicenseAdapter.fromJson(reader)
                3 -> {
                    insurancePolicy = insurancePolicyAdapter.fromJson(reader)
                    if (insurancePolicy == null) {
                        throw Util.unexpectedNull(
                            "insurancePolicy",
                            "insurancePolicy",
                            reader
                        )
                    }
                }
                4 -> roadAccidents = nullableRoadAccidentsAdapter.fromJson(reader)
                5 -> {
                    damageDescription = listOfDamageDescriptionAdapter.fromJson(reader)
                    if (damageDescription == null) {
                        throw Util.unexpectedNull(
                            "damageDescription",
                            "photo",
                            reader
                        )
                    }
                }
                6 -> driver = nullableDriverAdapter.fromJson(reader)
                7 -> descriptionDTP = nullableDescriptionDTPAdapter.fromJson(reader)
                8 -> damageInsured = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, including nested objects
                    // or arrays, so the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key was absent, which fails with an
        // error naming both the property and its JSON key.
        if (transport == null) {
            throw Util.missingProperty(
                "transport", "transport", reader
            )
        }
        if (insurancePolicy == null) {
            throw Util.missingProperty(
                "insurancePolicy", "insurancePolicy", reader
            )
        }
        if (damageDescription == null) {
            throw Util.missingProperty(
                "damageDescription", "photo", reader
            )
        }
        return TransportDescription(
            transport = transport,
            owner = owner,
            license = license,
            insurancePolicy = insurancePolicy,
            roadAccidents = roadAccidents,
            damageDescription = damageDescription,
            driver = driver,
            descriptionDTP = descriptionDTP,
            damageInsured = damageInsured
        )
    }

    override fun toJson(writer: JsonWriter, value_: TransportDescription?) {
        // This adapter never writes JSON null for the whole object; callers that need that must
        // wrap it with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written in options order; nullable properties are still named, and
        // their value is handed to the delegate.
        writer.beginObject()
        writer.name("transport")
        transportAdapter.toJson(writer, value_.transport)
        writer.name("owner")
        nullableOwnerAdapter.toJson(writer, value_.owner)
        writer.name("license")
        nullableLicenseAdapter.toJson(writer, value_.license)
        writer.name("insurancePolicy")
        insurancePolicyAdapter.toJson(writer, value_.insurancePolicy)
        writer.name("roadAccidents")
        nullableRoadAccidentsAdapter.toJson(writer, value_.roadAccidents)
        writer.name("photo")
        listOfDamageDescriptionAdapter.toJson(writer, value_.damageDescription)
        writer.name("driver")
        nullableDriverAdapter.toJson(writer, value_.driver)
        writer.name("descriptionDTP")
        nullableDescriptionDTPAdapter.toJson(writer, value_.descriptionDTP)
        writer.name("damageInsured")
        nullableBooleanAdapter.toJson(writer, value_.damageInsured)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is exactly the result's length: 21 characters for
        // "GeneratedJsonAdapter(", 20 for "TransportDescription" and 1 for the closing
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("TransportDescription").append(')')
        }
    }
}
