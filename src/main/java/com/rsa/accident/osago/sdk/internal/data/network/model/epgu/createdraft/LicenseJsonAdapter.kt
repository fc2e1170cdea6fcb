/*
 * Reads and writes License objects as JSON with Moshi, using delegate adapters resolved once in
 * the constructor for strings, a list of strings and a DateQualifier-annotated date. Parsing
 * stores each matched key in a nullable local and builds the License after endObject, and writing
 * emits the four keys in a fixed order. Every field is required, so a null value or a missing key
 * for any of them fails the read.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

internal class LicenseJsonAdapter(moshi: Moshi) : JsonAdapter<License>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series", "number", "category",
      "issueDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "series")

  /**
   * Types.newParameterizedType keeps the String element type that the List class literal alone
   * loses, so Moshi can supply a list adapter that converts each element as a String.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "category")

  /**
   * Unlike the policy's toDate, this date adapter is not nullable, so a JSON null issueDate throws
   * unexpectedNull in fromJson.
   */
  private val dateAtDateQualifierAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, setOf(DateQualifier()), "issueDate")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("License").append(')') }

  public override fun fromJson(reader: JsonReader): License {
    var series_: String? = null
    var number_: String? = null
    var category_: List<String>? = null
    var issueDate_: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // There is no continue here, because the when is the last statement of the loop body and
          // control returns to hasNext anyway.
          reader.skipValue()
        }
        // series
        0 -> series_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series",
            reader)
        // number
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        // category
        2 -> category_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        // issueDate
        3 -> issueDate_ = dateAtDateQualifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "issueDate", "issueDate", reader)
      }
    }
    reader.endObject()
    // For input with series, number and category but no issueDate, the loop ends with issueDate_
    // still null, and this throws missingProperty for issueDate.
    return License(
        series = series_ ?: throw Util.missingProperty("series", "series", reader),
        number = number_ ?: throw Util.missingProperty("number", "number", reader),
        category = category_ ?: throw Util.missingProperty("category", "category", reader),
        issueDate = issueDate_ ?: throw Util.missingProperty("issueDate", "issueDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: License?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    stringAdapter.toJson(writer, value_.series)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("category")
    listOfStringAdapter.toJson(writer, value_.category)
    writer.name("issueDate")
    dateAtDateQualifierAdapter.toJson(writer, value_.issueDate)
    writer.endObject()
  }
}
