/*
 * Converts DetailedStatus to and from JSON with Moshi. epguStatus goes through a String adapter,
 * while pstStatus and ivStatus go through adapters that Moshi resolves for the nested classes. All
 * three keys are required and non-null. fromJson fails on an explicit null as soon as it reads it,
 * but on a missing key only after the whole object has been consumed.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DetailedStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DetailedStatus>() {
  /**
   * The index of each name in this list is what selectName returns, and it must match the branches
   * in fromJson.
   */
  private val options: Options = Options.of("epguStatus", "pstStatus", "ivStatus")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "epguStatus")

  private val pstStatusAdapter: JsonAdapter<DetailedStatus.PstStatus> =
      moshi.adapter(DetailedStatus.PstStatus::class.java, emptySet(), "pstStatus")

  private val ivStatusAdapter: JsonAdapter<DetailedStatus.IvStatus> =
      moshi.adapter(DetailedStatus.IvStatus::class.java, emptySet(), "ivStatus")

  override fun toString(): String =
      buildString(36) {
         append("GeneratedJsonAdapter(").append("DetailedStatus").append(')')
      }

  override fun fromJson(reader: JsonReader): DetailedStatus {
    reader.beginObject()
    var epguStatus: String? = null
    var pstStatus: DetailedStatus.PstStatus? = null
    var ivStatus: DetailedStatus.IvStatus? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unrecognised key. That key is
      // then skipped, name and value, so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> epguStatus = stringAdapter.fromJson(reader) ?: throw unexpectedNull("epguStatus",
            "epguStatus", reader)
        1 -> pstStatus = pstStatusAdapter.fromJson(reader) ?: throw unexpectedNull("pstStatus",
            "pstStatus", reader)
        2 -> ivStatus = ivStatusAdapter.fromJson(reader) ?: throw unexpectedNull("ivStatus",
            "ivStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"epguStatus":"ok","pstStatus":{…complete…}} ends with ivStatus still null, so
    // missingProperty throws and names ivStatus.
    return DetailedStatus(
        epguStatus = epguStatus ?: throw missingProperty("epguStatus", "epguStatus", reader),
        pstStatus = pstStatus ?: throw missingProperty("pstStatus", "pstStatus", reader),
        ivStatus = ivStatus ?: throw missingProperty("ivStatus", "ivStatus", reader)
    )
  }

  /**
   * Writes all three names in fixed order. A null value_ is rejected with an exception rather than
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DetailedStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("epguStatus")
    stringAdapter.toJson(writer, value_.epguStatus)
    writer.name("pstStatus")
    pstStatusAdapter.toJson(writer, value_.pstStatus)
    writer.name("ivStatus")
    ivStatusAdapter.toJson(writer, value_.ivStatus)
    writer.endObject()
  }
}
