/*
 * Converts Notice objects to and from JSON objects with Moshi, handing each property to a
 * sub-adapter that is fetched once from the Moshi instance when the adapter is built. fromJson
 * fills one nullable local per key in whatever order the keys arrive and skips unknown names. Only
 * after the closing brace does it check that the required properties were seen. toJson always
 * writes all eight keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rsa.accident.osago.sdk.internal.data.moshi.DateTimeQualifier
import java.util.Date

internal class NoticeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Notice>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches in
   * fromJson; for example, "accidentDate" is position 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place", "latitude", "longitude",
      "accidentDate", "witnessList", "generalPhoto", "otherInfo", "numberDTP")

  /**
   * One adapter serves place, latitude and longitude even though it is looked up under the name
   * "place".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "place")

  /**
   * The Date is read and written by whatever adapter is registered for DateTimeQualifier, so that
   * adapter alone decides the date's text form.
   */
  private val dateAtDateTimeQualifierAdapter: JsonAdapter<Date> =
      moshi.adapter(Date::class.java, setOf(DateTimeQualifier()), "accidentDate")

  private val listOfWitnessAdapter: JsonAdapter<List<Witness>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Witness::class.java),
      emptySet(), "witnessList")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "generalPhoto")

  private val otherInfoAdapter: JsonAdapter<OtherInfo> = moshi.adapter(OtherInfo::class.java,
      emptySet(), "otherInfo")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null can become a Kotlin null rather than
   * failing as a primitive.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "numberDTP")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Notice").append(')') }

  override fun fromJson(reader: JsonReader): Notice {
    // Each local stays null until its key is read; after the loop, null means the key was absent,
    // or null was allowed for it.
    var place: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var accidentDate: Date? = null
    var witnessList: List<Witness>? = null
    var generalPhoto: List<String>? = null
    var otherInfo: OtherInfo? = null
    var numberDTP: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // A required key given as JSON null fails here at once with unexpectedNull, while a
             // key that never appears is caught only after the loop with missingProperty.
             place = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("place", "place",
                 reader)
        }
        1 -> {
             latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
                 "latitude", reader)
        }
        2 -> {
             longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
                 "longitude", reader)
        }
        3 -> {
             accidentDate = dateAtDateTimeQualifierAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("accidentDate", "accidentDate", reader)
        }
        4 -> {
             witnessList = listOfWitnessAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                 "witnessList", "witnessList", reader)
        }
        5 -> {
             // generalPhoto accepts JSON null and stays null when the key is absent.
             generalPhoto = nullableListOfStringAdapter.fromJson(reader)
        }
        6 -> {
             otherInfo = otherInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                 "otherInfo", "otherInfo", reader)
        }
        7 -> {
             // numberDTP is optional like generalPhoto, so null and absence both leave it null.
             numberDTP = nullableLongAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops only the name, so skipValue must also consume the value, including any
          // nested object or array, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run only here, after endObject; a duplicated key keeps its last value, and
    // an object with no "otherInfo" fails with missingProperty.
    return Notice(
        place = place ?: throw Util.missingProperty("place", "place", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        accidentDate = accidentDate ?: throw Util.missingProperty("accidentDate", "accidentDate",
          reader),
        witnessList = witnessList ?: throw Util.missingProperty("witnessList", "witnessList",
          reader),
        generalPhoto = generalPhoto,
        otherInfo = otherInfo ?: throw Util.missingProperty("otherInfo", "otherInfo", reader),
        numberDTP = numberDTP
    )
  }

  override fun toJson(writer: JsonWriter, value_: Notice?) {
    if (value_ == null) {
      // A null Notice is refused; callers wanting null output must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("place")
    stringAdapter.toJson(writer, value_.place)
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("accidentDate")
    dateAtDateTimeQualifierAdapter.toJson(writer, value_.accidentDate)
    writer.name("witnessList")
    listOfWitnessAdapter.toJson(writer, value_.witnessList)
    writer.name("generalPhoto")
    // generalPhoto and numberDTP may be null; they are still passed to their adapters, so how they
    // appear in the output follows the writer's handling of nulls.
    nullableListOfStringAdapter.toJson(writer, value_.generalPhoto)
    writer.name("otherInfo")
    otherInfoAdapter.toJson(writer, value_.otherInfo)
    writer.name("numberDTP")
    nullableLongAdapter.toJson(writer, value_.numberDTP)
    writer.endObject()
  }
}
