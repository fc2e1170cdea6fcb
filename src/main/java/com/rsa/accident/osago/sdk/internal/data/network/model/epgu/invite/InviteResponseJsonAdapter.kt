/*
 * Moshi adapter for InviteResponse. fromJson reads code and url into locals, ignores unknown keys,
 * and builds the object at the end. toJson writes both keys, mapping link back to url.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InviteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InviteResponse>() {
  /**
   * Each name's position is its branch index in fromJson: 0 for code, 1 for url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InviteResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): InviteResponse {
    // Absent keys leave these null, so an empty object yields InviteResponse(null, null).
    var code: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // If a key repeats, the later value overwrites the earlier one.
          link = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return InviteResponse(
        code = code,
        link = link)
  }

  override fun toJson(writer: JsonWriter, value_: InviteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
