/*
 * Moshi adapter for DeclineResponse. fromJson walks one JSON object, discards every name and
 * value, and returns a new DeclineResponse. toJson rejects null and otherwise always writes an
 * empty object.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.decline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeclineResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeclineResponse>() {
  /**
   * No names are registered, so selectName returns -1 for every key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DeclineResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): DeclineResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value are skipped so the reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeclineResponse()
  }

  override fun toJson(writer: JsonWriter, value_: DeclineResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
