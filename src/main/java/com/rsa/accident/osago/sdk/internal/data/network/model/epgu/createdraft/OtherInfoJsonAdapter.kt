/*
 * Reads and writes OtherInfo as a JSON object with one key. fromJson stores "disagreements" and
 * skips any other name, then fails if the key never appeared. toJson writes the key back.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OtherInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtherInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disagreements")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "disagreements")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OtherInfo").append(')') }

  override fun fromJson(reader: JsonReader): OtherInfo {
    // A nullable Boolean is used so that null can mean the key has not been seen, which a plain
    // Boolean cannot show.
    var disagreements: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // An explicit JSON null fails here right away, while a missing key fails only when
             // the object is built below.
             disagreements = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                 "disagreements", "disagreements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must be consumed too, or the reader would be left in the
          // wrong place.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OtherInfo(
        disagreements = disagreements ?: throw Util.missingProperty("disagreements", "disagreements",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtherInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disagreements")
    booleanAdapter.toJson(writer, value_.disagreements)
    writer.endObject()
  }
}
