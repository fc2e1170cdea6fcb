/*
 * Converts a JSON object of three string fields to and from DetailedStatus.PstStatus through
 * Moshi. fromJson collects each value into a nullable local, then builds the object only if all
 * three were present, and toJson writes the three keys back in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DetailedStatus_PstStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailedStatus.PstStatus>() {
  /**
   * The branch numbers in fromJson follow this order: policyInfo is 0, photofixation is 1 and
   * notice is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policyInfo",
      "photofixation", "notice")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "policyInfo")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DetailedStatus.PstStatus").append(')') }

  /**
   * Key order in the input does not matter. For example,
   * {"notice":"a","policyInfo":"b","photofixation":"c"} selects 2, then 0, then 1, and yields
   * notice "a", policyInfo "b" and photofixation "c".
   */
  override fun fromJson(reader: JsonReader): DetailedStatus.PstStatus {
    var policyInfo: String? = null
    var photofixation: String? = null
    var notice: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            policyInfo = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("policyInfo", "policyInfo", reader)
        }
        1 -> {
            photofixation = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("photofixation", "photofixation", reader)
        }
        2 -> {
            notice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notice",
                "notice", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key and its value are both consumed, so the loop can go on to the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was absent or never matched reaches this point still null and raises
    // missingProperty.
    return DetailedStatus.PstStatus(
        policyInfo = policyInfo ?: throw Util.missingProperty("policyInfo",
            "policyInfo", reader),
        photofixation = photofixation ?: throw Util.missingProperty("photofixation",
            "photofixation", reader),
        notice = notice ?: throw Util.missingProperty("notice", "notice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailedStatus.PstStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds exactly these three keys in this order, whatever order they had when
    // read.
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
