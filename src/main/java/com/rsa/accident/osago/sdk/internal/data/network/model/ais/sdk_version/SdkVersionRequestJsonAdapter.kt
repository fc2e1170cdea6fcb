/*
 * Converts SdkVersionRequest to and from a JSON object with the keys guid, secureguid and osType.
 * fromJson matches each key against the options table and reads its value with one shared string
 * adapter. It builds the request only after the object closes, so every field is checked at the
 * end. toJson writes the three keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.sdk_version

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdkVersionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SdkVersionRequest>() {
  /**
   * The index order here must match the when branches in fromJson: guid is 0, secureguid is 1 and
   * osType is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "secureguid", "osType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SdkVersionRequest").append(')') }

  override fun fromJson(reader: JsonReader): SdkVersionRequest {
    reader.beginObject()
    var guid: String? = null
    var secureguid: String? = null
    var osType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails at once instead of being treated
        // as absent.
        0 -> guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid",
            "guid", reader)
        1 -> secureguid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "secureguid", "secureguid", reader)
        2 -> osType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osType",
            "osType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the object fails here, and if a key repeats, the last value read wins.
    return SdkVersionRequest(
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
        secureguid = secureguid ?: throw Util.missingProperty("secureguid", "secureguid",
            reader),
        osType = osType ?: throw Util.missingProperty("osType", "osType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SdkVersionRequest?) {
    if (value_ == null) {
      // Null is rejected, so callers that need null output must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("secureguid")
    stringAdapter.toJson(writer, value_.secureguid)
    writer.name("osType")
    stringAdapter.toJson(writer, value_.osType)
    writer.endObject()
  }
}
