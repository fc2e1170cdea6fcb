/*
 * Reads and writes DetailedServicesStatus.PSTStatus as a JSON object with three required strings:
 * policyInfo, photofixation and notice. One String adapter from Moshi handles all three. fromJson
 * dispatches on each key's index in options and skips unknown keys. It throws on a null value or
 * on a key absent after the object is closed. toJson emits the three keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DetailedServicesStatus_PSTStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<DetailedServicesStatus.PSTStatus>() {
  /**
   * The positions 0, 1 and 2 here are the branch numbers used in fromJson.
   */
  private val options: Options = Options.of("policyInfo", "photofixation", "notice")

  /**
   * The name "policyInfo" is only the label used in errors. The adapter is shared by all three
   * fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "policyInfo")

  override fun toString(): String = buildString(54) {
  append("GeneratedJsonAdapter(").append("DetailedServicesStatus.PSTStatus").append(')') }

  override fun fromJson(reader: JsonReader): DetailedServicesStatus.PSTStatus {
    reader.beginObject()
    var policyInfo: String? = null
    var photofixation: String? = null
    var notice: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> policyInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policyInfo", "policyInfo", reader)
        1 -> photofixation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photofixation", "photofixation", reader)
        // A null for any of the three keys throws immediately. A duplicate key overwrites the
        // earlier value.
        2 -> notice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notice", "notice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    // Absent keys are checked only after endObject. For example, {"notice":"x"} fails on
    // policyInfo.
    reader.endObject()
    return DetailedServicesStatus.PSTStatus(
        policyInfo = policyInfo ?: throw Util.missingProperty("policyInfo", "policyInfo", reader),
        photofixation = photofixation ?: throw Util.missingProperty("photofixation", "photofixation", reader),
        notice = notice ?: throw Util.missingProperty("notice", "notice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailedServicesStatus.PSTStatus?) {
    // null cannot be written. Wrap the adapter with nullSafe to write it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policyInfo")
    stringAdapter.toJson(writer, value_.policyInfo)
    writer.name("photofixation")
    stringAdapter.toJson(writer, value_.photofixation)
    writer.name("notice")
    stringAdapter.toJson(writer, value_.notice)
    writer.endObject()
  }
}
