/*
 * Maps ServicesStatus to and from a JSON object with a generalStatus string and a nested
 * detailedStatus object. The nested object is handed to the adapter that Moshi supplies for
 * DetailedServicesStatus, fetched once at construction, so this class handles only the outer keys.
 * Both keys are mandatory: a null value fails during the scan, and an absent key fails after the
 * object closes.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServicesStatusJsonAdapter(moshi: Moshi) : JsonAdapter<ServicesStatus>() {

  private val options: JsonReader.Options = JsonReader.Options.of("generalStatus", "detailedStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "generalStatus")

  /**
   * fromJson passes this adapter the reader positioned at the detailedStatus value, so it consumes
   * the whole nested object before the scan moves on.
   */
  private val detailedServicesStatusAdapter: JsonAdapter<DetailedServicesStatus> =
      moshi.adapter(DetailedServicesStatus::class.java, emptySet(), "detailedStatus")

  /**
   * The capacity 36 is 21 characters of "GeneratedJsonAdapter(", 14 of "ServicesStatus" and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ServicesStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): ServicesStatus {
    reader.beginObject()
    var generalStatus: String? = null
    var detailedStatus: DetailedServicesStatus? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> generalStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("generalStatus",
            "generalStatus", reader)
        1 -> detailedStatus = detailedServicesStatusAdapter.fromJson(reader) ?:
            throw unexpectedNull("detailedStatus", "detailedStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // generalStatus is checked first, so an object missing both keys fails naming generalStatus.
    return ServicesStatus(
        generalStatus = generalStatus ?: throw missingProperty("generalStatus", "generalStatus",
            reader),
        detailedStatus = detailedStatus ?: throw missingProperty("detailedStatus", "detailedStatus",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServicesStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generalStatus")
    stringAdapter.toJson(writer, value_.generalStatus)
    writer.name("detailedStatus")
    // Writing the nested object goes through the same adapter used for reading, so its JSON shape
    // matches on both sides.
    detailedServicesStatusAdapter.toJson(writer, value_.detailedStatus)
    writer.endObject()
  }
}
