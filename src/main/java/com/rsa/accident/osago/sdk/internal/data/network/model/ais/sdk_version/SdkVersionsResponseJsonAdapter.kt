/*
 * Converts SdkVersionsResponse to and from JSON, mapping the actualVersion key to the
 * actualVersions property and the errors key to errors. fromJson walks the object's keys, hands
 * each known key to its list adapter and skips unknown keys with their values, then builds the
 * response. toJson always names both keys, even when a list is null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

class SdkVersionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SdkVersionsResponse>() {
  /**
   * Position 0 is actualVersion and position 1 is errors, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actualVersion", "errors")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "actualVersions")

  private val nullableListOfAISErrorAdapter: JsonAdapter<List<AISError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AISError::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SdkVersionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): SdkVersionsResponse {
    reader.beginObject()
    var actualVersions: List<String>? = null
    var errors: List<AISError>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the request adapter, a JSON null or an absent key just leaves the property null,
        // and no error is thrown.
        0 -> actualVersions = nullableListOfStringAdapter.fromJson(reader)
        1 -> errors = nullableListOfAISErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SdkVersionsResponse(
        actualVersions = actualVersions,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value_: SdkVersionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actualVersion")
    // The writer's serializeNulls setting decides whether a null list appears as null or is left
    // out.
    nullableListOfStringAdapter.toJson(writer, value_.actualVersions)
    writer.name("errors")
    nullableListOfAISErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
