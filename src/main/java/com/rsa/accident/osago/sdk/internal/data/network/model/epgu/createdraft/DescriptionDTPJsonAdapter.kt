/*
 * Reads and writes DescriptionDTP as a JSON object, requiring circumstancesDescription and letting
 * the two display fields be null or missing. While reading, a bitmask records which optional keys
 * were seen. When both keys appear, the primary constructor is called directly. Otherwise Kotlin's
 * synthetic defaults constructor is found by reflection, cached, and given the mask so that
 * missing fields take their declared defaults. Writing goes through the same three keys in a fixed
 * order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DescriptionDTPJsonAdapter(moshi: Moshi) : JsonAdapter<DescriptionDTP>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "circumstancesDescription",
            "displayDescription",
            "displayDescriptionAforB",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "circumstancesDescription")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayDescription")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayDescriptionAforB")

    /**
     * Holds the reflected defaults constructor after the first lookup. Volatile makes the cached
     * reference visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DescriptionDTP>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DescriptionDTP").append(')')
    }

    override fun fromJson(reader: JsonReader): DescriptionDTP {
        reader.beginObject()
        var circumstancesDescription: String? = null
        var displayDescription: String? = null
        var displayDescriptionAforB: Boolean? = null
        // All bits start set, and each optional field that is found clears its bit: bit 1 for
        // displayDescription, bit 2 for displayDescriptionAforB. A bit that is still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    circumstancesDescription = stringAdapter.fromJson(reader)
                    if (circumstancesDescription == null) {
                        throw Util.unexpectedNull("circumstancesDescription", "circumstancesDescription", reader)
                    }
                }
                1 -> {
                    displayDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    displayDescriptionAforB = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF9 means bits 1 and 2 were both cleared, so every field came from JSON and no
        // defaults are needed. Example: if only displayDescription is present, the mask is
        // 0xFFFFFFFD, bit 2 stays set, and the reflective path fills displayDescriptionAforB with
        // its default of null.
        if (mask0 == 0xFFFFFFF9.toInt()) {
            return DescriptionDTP(
                circumstancesDescription = circumstancesDescription
                    ?: throw Util.missingProperty("circumstancesDescription", "circumstancesDescription", reader),
                displayDescription = displayDescription,
                displayDescriptionAforB = displayDescriptionAforB,
            )
        }
        var ctor = constructorRef
        if (ctor == null) {
            // The parameter list is the three fields, then the Int mask, then the marker type that
            // tells the synthetic constructor apart from the primary one.
            ctor = DescriptionDTP::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = ctor
        }
        // The trailing null fills the marker slot. circumstancesDescription is still checked here
        // because it has no default.
        return ctor.newInstance(
            circumstancesDescription
                ?: throw Util.missingProperty("circumstancesDescription", "circumstancesDescription", reader),
            displayDescription,
            displayDescriptionAforB,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DescriptionDTP?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("circumstancesDescription")
        stringAdapter.toJson(writer, value_.circumstancesDescription)
        writer.name("displayDescription")
        nullableStringAdapter.toJson(writer, value_.displayDescription)
        writer.name("displayDescriptionAforB")
        nullableBooleanAdapter.toJson(writer, value_.displayDescriptionAforB)
        writer.endObject()
    }
}
