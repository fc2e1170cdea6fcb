/*
 * Reads and writes RegCertificateEsia as a JSON object with the keys series and number, both
 * passed through one String adapter from the given Moshi. fromJson ignores other keys and fails if
 * either key is null or absent. toJson always writes both keys in that order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegCertificateEsiaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegCertificateEsia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series", "number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "series")

  override fun toString(): String {
    // Capacity 40 is the result length: 21 for GeneratedJsonAdapter( plus 18 for
    // RegCertificateEsia plus 1.
    return buildString(40) {
      append("GeneratedJsonAdapter(").append("RegCertificateEsia").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): RegCertificateEsia {
    reader.beginObject()
    var series: String? = null
    var number: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised keys are skipped together with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          series = stringAdapter.fromJson(reader)
          // A present but null series throws unexpectedNull immediately; a missing one is reported
          // as missingProperty after endObject.
          if (series == null) {
            throw Util.unexpectedNull("series", "series", reader)
          }
        }
        1 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
      }
    }
    reader.endObject()
    if (series == null) {
      throw Util.missingProperty("series", "series", reader)
    }
    if (number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    return RegCertificateEsia(series, number)
  }

  override fun toJson(writer: JsonWriter, value: RegCertificateEsia?) {
    // Throws on null instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    stringAdapter.toJson(writer, value.series)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.endObject()
  }
}
