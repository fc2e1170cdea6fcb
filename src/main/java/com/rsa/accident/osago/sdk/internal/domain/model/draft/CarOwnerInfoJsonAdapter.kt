/*
 * Reads and writes CarOwnerInfo as a JSON object whose seven keys match its property names,
 * including the spelling fistName. fromJson matches names by index against options, so the order
 * of options and the when branches must stay in step. The two Booleans are required and non-null,
 * while the five strings may be absent or null. toJson writes every key and emits null for each
 * null string.
 */
package com.rsa.accident.osago.sdk.internal.domain.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CarOwnerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarOwnerInfo>() {
    /**
     * The position in this list is the value selectName returns; reordering it without reordering
     * fromJson would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("driverIsOwner",
            "ownerIsEntity", "surname", "fistName", "middleName", "address", "entityName")

    /**
     * This adapter is shared by both Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "driverIsOwner")

    /**
     * This adapter is shared by all five optional string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "surname")

    @Suppress("DEPRECATION")
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("CarOwnerInfo").append(')') }

    override fun fromJson(reader: JsonReader): CarOwnerInfo {
        // Every local starts as null, so a Boolean that is still null after the loop means its key
        // never appeared.
        var driverIsOwner: Boolean? = null
        var ownerIsEntity: Boolean? = null
        var surname: String? = null
        var fistName: String? = null
        var middleName: String? = null
        var address: String? = null
        var entityName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    driverIsOwner = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a Boolean fails here at once, which is separate
                    // from a missing key, reported after the loop.
                    if (driverIsOwner == null) {
                        throw Util.unexpectedNull("driverIsOwner", "driverIsOwner",
                            reader)
                    }
                }
                1 -> {
                    ownerIsEntity = booleanAdapter.fromJson(reader)
                    if (ownerIsEntity == null) {
                        throw Util.unexpectedNull("ownerIsEntity", "ownerIsEntity",
                            reader)
                    }
                }
                // The string fields accept JSON null; if a key repeats, the last value wins.
                2 -> surname = nullableStringAdapter.fromJson(reader)
                3 -> fistName = nullableStringAdapter.fromJson(reader)
                4 -> middleName = nullableStringAdapter.fromJson(reader)
                5 -> address = nullableStringAdapter.fromJson(reader)
                6 -> entityName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing driverIsOwner or ownerIsEntity throws, while missing strings stay null. For
        // example, {"driverIsOwner":true,"ownerIsEntity":false} gives all strings null, and
        // toOwner still succeeds because it returns Driver.
        return CarOwnerInfo(
            driverIsOwner = driverIsOwner ?: throw
                    Util.missingProperty("driverIsOwner", "driverIsOwner",
                    reader),
            ownerIsEntity = ownerIsEntity ?: throw
                    Util.missingProperty("ownerIsEntity", "ownerIsEntity",
                    reader),
            surname = surname,
            fistName = fistName,
            middleName = middleName,
            address = address,
            entityName = entityName
        )
    }

    /**
     * A null value throws, so callers that need nulls wrap this adapter with nullSafe(). The
     * output always holds all seven keys in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value_: CarOwnerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driverIsOwner")
        booleanAdapter.toJson(writer, value_.driverIsOwner)
        writer.name("ownerIsEntity")
        booleanAdapter.toJson(writer, value_.ownerIsEntity)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value_.surname)
        writer.name("fistName")
        nullableStringAdapter.toJson(writer, value_.fistName)
        writer.name("middleName")
        nullableStringAdapter.toJson(writer, value_.middleName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("entityName")
        nullableStringAdapter.toJson(writer, value_.entityName)
        writer.endObject()
    }
}
