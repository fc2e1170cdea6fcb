/*
 * Converts VehicleCertificate objects to and from a JSON object holding two string fields,
 * "series" and "number", through Moshi. fromJson reads names in any order and stores each known
 * value in a local variable. It skips unknown names and builds the object only after endObject.
 * toJson writes both fields in a fixed order through one shared String adapter.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class VehicleCertificateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleCertificate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series", "number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "series")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VehicleCertificate").append(')') }

  override fun fromJson(reader: JsonReader): VehicleCertificate {
    var series: String? = null
    var number: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for series, 1 for number, and -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> series = stringAdapter.fromJson(reader) ?: throw unexpectedNull("series", "series",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a name appears twice, its last value wins. If a field is absent, missingProperty raises
    // an error naming it, after the whole object has been read.
    return VehicleCertificate(
        series = series ?: throw missingProperty("series", "series", reader),
        number = number ?: throw missingProperty("number", "number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: VehicleCertificate?) {
    if (`value` == null) {
      // A null root is refused, so a caller that writes nullable certificates has to wrap this
      // adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    stringAdapter.toJson(writer, `value`.series)
    writer.name("number")
    stringAdapter.toJson(writer, `value`.number)
    writer.endObject()
  }
}
