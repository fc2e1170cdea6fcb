/*
 * Converts a PassportESIA to and from a JSON object with five required keys. Each value goes
 * through a boolean, string or Date adapter obtained from the given Moshi. fromJson walks the
 * object once, matches each key to a position in a fixed options table and collects values into
 * nullable locals. It builds the object only after the closing brace has been consumed, while
 * toJson writes the same five keys in a fixed order. Null values and absent keys both raise errors
 * and never fall back to defaults.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.internal.StringBuilderUtils
import com.squareup.moshi.internal.Util
import java.util.Date

public class PassportESIAJsonAdapter(moshi: Moshi) : JsonAdapter<PassportESIA>() {
  /**
   * The order of these names fixes the indices 0 to 4 that selectName returns in fromJson, so
   * reordering them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isRussian", "isVerified",
      "series", "number", "issueDate")

  /**
   * One adapter instance serves both isRussian and isVerified, and stringAdapter serves both
   * series and number in the same way.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = ServiceLookup.getJsonAdapter(moshi, java.lang.Boolean::class.javaPrimitiveType!!, "isRussian", "moshi.adapter(Boolean::c…Set(),\n      \"isRussian\")")

  private val stringAdapter: JsonAdapter<String> = ServiceLookup.getJsonAdapter(moshi, String::class.java, "series", "moshi.adapter(String::cl…ptySet(),\n      \"series\")")

  private val dateAdapter: JsonAdapter<Date> = ServiceLookup.getJsonAdapter(moshi, Date::class.java, "issueDate", "moshi.adapter(Date::clas…Set(),\n      \"issueDate\")")

  override fun toString(): String = StringBuilderUtils.appendAll(StringBuilder(34),
      "GeneratedJsonAdapter(", "PassportESIA", ')',
      "StringBuilder(capacity).…builderAction).toString()")

  override fun fromJson(reader: JsonReader): PassportESIA {
    reader.beginObject()
    var isRussian: Boolean? = null
    var isVerified: Boolean? = null
    var series: String? = null
    var number: String? = null
    var issueDate: Date? = null
    while (reader.hasNext()) {
      // A key that is repeated is assigned again, so the last value wins; a key not in options
      // yields -1, and for example "extra": 1 is skipped by name and value.
      when (reader.selectName(options)) {
        0 -> {
          // A key present with a JSON null throws at once, which is a different error from a key
          // that is absent and only fails after the loop.
          isRussian = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRussian",
              "isRussian", reader)
        }
        1 -> {
          isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
              "isVerified", reader)
        }
        2 -> {
          series = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series", reader)
        }
        3 -> {
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
        }
        4 -> {
          issueDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueDate", "issueDate",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so the reader ends up past the closing brace even
    // when an exception follows.
    reader.endObject()
    // Arguments are checked in order, so the first absent one is reported; JSON holding only
    // isRussian reports isVerified as missing.
    return PassportESIA(
        isRussian = isRussian ?: throw Util.missingProperty("isRussian", "isRussian", reader),
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        series = series ?: throw Util.missingProperty("series", "series", reader),
        number = number ?: throw Util.missingProperty("number", "number", reader),
        issueDate = issueDate ?: throw Util.missingProperty("issueDate", "issueDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PassportESIA?) {
    // The parameter is nullable to fit the JsonAdapter signature, but a null value is rejected
    // here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRussian")
    booleanAdapter.toJson(writer, value_.isRussian)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("series")
    stringAdapter.toJson(writer, value_.series)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("issueDate")
    dateAdapter.toJson(writer, value_.issueDate)
    writer.endObject()
  }
}
