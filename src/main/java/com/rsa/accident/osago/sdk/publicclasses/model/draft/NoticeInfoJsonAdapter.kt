/*
 * Converts a NoticeInfo to and from a JSON object with nine keys, and never reads or writes
 * schemePhoto. fromJson accepts keys in any order, routes each through the adapter for its type,
 * skips unknown names and builds the NoticeInfo after endObject, so schemePhoto takes its empty
 * default. toJson writes the nine keys in one fixed order. The five delegate adapters for string,
 * list of string, Long, list of Witness and Boolean are fetched from Moshi once at construction
 * and reused on every call.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

public class NoticeInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeInfo>() {
  /**
   * Option indices 0 to 8 follow this order and must stay aligned with the when branches in
   * fromJson; schemePhoto has no entry, so a schemePhoto key in the input falls into the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("place", "dateTime",
      "generalPhoto", "invitationCode", "dtpNumber", "witnesses", "latitude", "longitude",
      "disagreements")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "place")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
      Types.newParameterizedType(
          List::class.java,
          String::class.java
      ),
      emptySet(),
      "generalPhoto"
  )

  /**
   * javaObjectType asks for the boxed java.lang.Long, whose Moshi adapter turns a JSON null into
   * null instead of failing as the primitive adapter would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "dtpNumber")

  /**
   * Each array element is handed to whatever adapter Moshi resolves for Witness.
   */
  private val nullableListOfWitnessAdapter: JsonAdapter<List<Witness>?> =
      moshi.adapter<List<Witness>?>(
      Types.newParameterizedType(
          List::class.java,
          Witness::class.java
      ),
      emptySet(),
      "witnesses"
  )

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
      Boolean::class.javaObjectType, emptySet(), "disagreements")

  @Volatile
  private var constructorRef: Constructor<NoticeInfo>? = null

  /**
   * 32 is the exact length of GeneratedJsonAdapter(NoticeInfo): 21 + 10 + 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NoticeInfo").append(')') }

  override fun fromJson(reader: JsonReader): NoticeInfo {
    reader.beginObject()
    var place: String? = null
    var dateTime: String? = null
    var generalPhoto: List<String>? = null
    var invitationCode: String? = null
    var dtpNumber: Long? = null
    var witnesses: List<Witness>? = null
    var latitude: String? = null
    var longitude: String? = null
    var disagreements: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> place = nullableStringAdapter.fromJson(reader)
        1 -> dateTime = nullableStringAdapter.fromJson(reader)
        2 -> generalPhoto = nullableListOfStringAdapter.fromJson(reader)
        3 -> invitationCode = nullableStringAdapter.fromJson(reader)
        4 -> dtpNumber = nullableLongAdapter.fromJson(reader)
        5 -> witnesses = nullableListOfWitnessAdapter.fromJson(reader)
        6 -> latitude = nullableStringAdapter.fromJson(reader)
        7 -> longitude = nullableStringAdapter.fromJson(reader)
        8 -> disagreements = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // schemePhoto is not passed, so every decoded NoticeInfo gets ByteArray(0) there.
    return NoticeInfo(
        place = place,
        dateTime = dateTime,
        generalPhoto = generalPhoto,
        invitationCode = invitationCode,
        dtpNumber = dtpNumber,
        witnesses = witnesses,
        latitude = latitude,
        longitude = longitude,
        disagreements = disagreements
    )
  }

  override fun toJson(writer: JsonWriter, value_: NoticeInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Bytes held in schemePhoto are dropped on write, so a toJson followed by fromJson gives them
    // back empty.
    writer.beginObject()
    writer.name("place")
    nullableStringAdapter.toJson(writer, value_.place)
    writer.name("dateTime")
    nullableStringAdapter.toJson(writer, value_.dateTime)
    writer.name("generalPhoto")
    nullableListOfStringAdapter.toJson(writer, value_.generalPhoto)
    writer.name("invitationCode")
    nullableStringAdapter.toJson(writer, value_.invitationCode)
    writer.name("dtpNumber")
    nullableLongAdapter.toJson(writer, value_.dtpNumber)
    writer.name("witnesses")
    nullableListOfWitnessAdapter.toJson(writer, value_.witnesses)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("disagreements")
    nullableBooleanAdapter.toJson(writer, value_.disagreements)
    writer.endObject()
  }
}
