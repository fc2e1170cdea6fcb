/*
 * Converts DetailedServicesStatus to and from a JSON object with the keys epguStatus, pstStatus
 * and ivStatus. Three delegate adapters are fetched from the Moshi instance once, at construction:
 * one for the string and one for each of the two nested status types. fromJson reads the object
 * key by key and passes each known value to its delegate. It builds the result only after the
 * object has been closed. toJson writes the same three keys, always in that order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DetailedServicesStatusJsonAdapter(moshi: Moshi) : JsonAdapter<DetailedServicesStatus>() {
  /**
   * Each name's index in this list selects a branch in fromJson: 0 is epguStatus, 1 is pstStatus
   * and 2 is ivStatus. Reordering the list without the branches would put values into the wrong
   * fields.
   */
  private val options: Options = Options.of("epguStatus", "pstStatus", "ivStatus")

  /**
   * The trailing name is only what Moshi reports in error messages. This adapter serves epguStatus
   * alone.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "epguStatus")

  private val pSTStatusAdapter: JsonAdapter<DetailedServicesStatus.PSTStatus> =
      moshi.adapter(DetailedServicesStatus.PSTStatus::class.java, emptySet(), "pstStatus")

  private val iVStatusAdapter: JsonAdapter<DetailedServicesStatus.IVStatus> =
      moshi.adapter(DetailedServicesStatus.IVStatus::class.java, emptySet(), "ivStatus")

  override fun toString(): String = buildString(44) {
  append("GeneratedJsonAdapter(").append("DetailedServicesStatus").append(')') }

  override fun fromJson(reader: JsonReader): DetailedServicesStatus {
    reader.beginObject()
    var epguStatus: String? = null
    var pstStatus: DetailedServicesStatus.PSTStatus? = null
    var ivStatus: DetailedServicesStatus.IVStatus? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once and is not treated as an absent key. A repeated key simply
        // overwrites the earlier value.
        0 -> epguStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("epguStatus", "epguStatus", reader)
        1 -> pstStatus = pSTStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pstStatus", "pstStatus", reader)
        2 -> ivStatus = iVStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ivStatus", "ivStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, even a nested object or array, so the loop stays
          // on the next name.
          reader.skipValue()
        }
      }
    }
    // Required keys are checked only after the object is closed, so keys may arrive in any order.
    // For example, an input without ivStatus fails here with missingProperty.
    reader.endObject()
    return DetailedServicesStatus(
        epguStatus = epguStatus ?: throw Util.missingProperty("epguStatus", "epguStatus", reader),
        pstStatus = pstStatus ?: throw Util.missingProperty("pstStatus", "pstStatus", reader),
        ivStatus = ivStatus ?: throw Util.missingProperty("ivStatus", "ivStatus", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailedServicesStatus?) {
    // Only non-null values can be written. To write null, wrap the adapter with nullSafe, as the
    // message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("epguStatus")
    stringAdapter.toJson(writer, value_.epguStatus)
    writer.name("pstStatus")
    pSTStatusAdapter.toJson(writer, value_.pstStatus)
    writer.name("ivStatus")
    iVStatusAdapter.toJson(writer, value_.ivStatus)
    writer.endObject()
  }
}
