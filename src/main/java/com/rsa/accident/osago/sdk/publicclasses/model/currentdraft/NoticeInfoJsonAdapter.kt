/*
 * Converts NoticeInfo to and from a JSON object with Moshi. The constructor resolves one delegate
 * adapter per distinct field type from the given Moshi instance. fromJson walks the object's keys,
 * matches each against a fixed name table, hands its value to the matching delegate by index, and
 * builds NoticeInfo once the object closes. toJson writes the same ten names in table order
 * through the same delegates. On reading, every field may be null or absent except placePhotos,
 * which must be present and non-null.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.AccidentPlace
import com.rsa.accident.osago.sdk.publicclasses.AccidentSchemeParams
import java.util.Date

class NoticeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoticeInfo>() {
    /**
     * Key table for selectName: the position of each name is the index the when branches in
     * fromJson match on, so adding or reordering a name here means renumbering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "invitationCode",
            "dtpNumber",
            "orderID",
            "place",
            "latitude",
            "longitude",
            "date",
            "disagreements",
            "schemePhoto",
            "placePhotos",
        )

    /**
     * Shared by invitationCode, place, latitude and longitude in both directions; the trailing
     * name is only the field label passed along with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "invitationCode",
        )
    /**
     * Shared by dtpNumber and orderID; javaObjectType requests the boxed Long type so a JSON null
     * can be read as a Kotlin null rather than a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType,
            emptySet(),
            "dtpNumber",
        )
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter<Date?>(
            Date::class.java,
            emptySet(),
            "date",
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "disagreements",
        )
    private val nullableAccidentSchemeParamsAdapter: JsonAdapter<AccidentSchemeParams?> =
        moshi.adapter<AccidentSchemeParams?>(
            AccidentSchemeParams::class.java,
            emptySet(),
            "schemePhoto",
        )
    /**
     * Unlike the other delegates this one is typed non-nullable, and fromJson turns a null it
     * returns into an error instead of storing it.
     */
    private val listOfAccidentPlaceAdapter: JsonAdapter<List<AccidentPlace>> =
        moshi.adapter<List<AccidentPlace>>(
            Types.newParameterizedType(List::class.java, AccidentPlace::class.java),
            emptySet(),
            "placePhotos",
        )

    /**
     * The capacity 32 is exactly the result's length: 21 characters for the prefix, 10 for the
     * type name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(").append("NoticeInfo").append(')')
        }

    /**
     * Every local starts as null, so a key that never appears leaves its field null; if a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NoticeInfo {
        var invitationCode: String? = null
        var dtpNumber: Long? = null
        var orderID: Long? = null
        var place: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var date: Date? = null
        var disagreements: Boolean? = null
        var schemePhoto: AccidentSchemeParams? = null
        var placePhotos: List<AccidentPlace>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch number is the key's position in options; an unknown key yields -1 and
            // falls to the skipping branch.
            when (reader.selectName(options)) {
                0 -> {
                    invitationCode =
                        nullableStringAdapter
                            .fromJson(reader)
                }

                1 -> {
                    dtpNumber =
                        nullableLongAdapter
                            .fromJson(reader)
                }

                2 -> {
                    orderID = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    place = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    date = nullableDateAdapter.fromJson(reader)
                }

                7 -> {
                    disagreements = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    schemePhoto = nullableAccidentSchemeParamsAdapter.fromJson(reader)
                }

                9 -> {
                    // A present but null placePhotos fails here with unexpectedNull, naming the
                    // field and the reader's path, before the rest of the object is read.
                    placePhotos =
                        listOfAccidentPlaceAdapter
                            .fromJson(reader)
                            ?: throw Util.unexpectedNull("placePhotos", "placePhotos", reader)
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value are skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only placePhotos is checked after the loop: if the key never appeared, missingProperty
        // raises an error, while an empty array passes and yields an empty list.
        return NoticeInfo(
            invitationCode = invitationCode,
            dtpNumber = dtpNumber,
            orderID = orderID,
            place = place,
            latitude = latitude,
            longitude = longitude,
            date = date,
            disagreements = disagreements,
            schemePhoto = schemePhoto,
            placePhotos =
                placePhotos
                    ?: throw Util.missingProperty("placePhotos", "placePhotos", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NoticeInfo?,
    ) {
        // A null NoticeInfo is refused instead of being written as JSON null; a nullSafe wrapper
        // handles that case before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written in options order; a null field is still handed to its
        // delegate, and whether its name then shows in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("invitationCode")
        nullableStringAdapter.toJson(writer, value_.invitationCode)
        writer.name("dtpNumber")
        nullableLongAdapter.toJson(writer, value_.dtpNumber)
        writer.name("orderID")
        nullableLongAdapter.toJson(writer, value_.orderID)
        writer.name("place")
        nullableStringAdapter.toJson(writer, value_.place)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("disagreements")
        nullableBooleanAdapter.toJson(writer, value_.disagreements)
        writer.name("schemePhoto")
        nullableAccidentSchemeParamsAdapter.toJson(writer, value_.schemePhoto)
        writer.name("placePhotos")
        listOfAccidentPlaceAdapter.toJson(writer, value_.placePhotos)
        writer.endObject()
    }
}
