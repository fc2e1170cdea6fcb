/*
 * Converts a License to and from a JSON object with the keys series, number, category and
 * issueDate. fromJson gathers each recognised key into a local, skips unknown keys and builds the
 * License once the object closes. toJson writes all four keys in a fixed order. Strings pass
 * through one shared string adapter and category through a list adapter, both fetched from Moshi
 * when this adapter is built.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LicenseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<License>() {
  private val options: JsonReader.Options = JsonReader.Options.of("series", "number", "category",
      "issueDate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "series")

  /**
   * Built from a parameterized List<String> type, so Moshi supplies a collection adapter that
   * reads and writes a JSON array of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
      Types.newParameterizedType(
          List::class.java,
          String::class.java
      ),
      emptySet(),
      "category"
  )

  /**
   * 29 is the exact length of GeneratedJsonAdapter(License): 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("License").append(')') }

  override fun fromJson(reader: JsonReader): License {
    reader.beginObject()
    var series: String? = null
    var number: String? = null
    var category: List<String>? = null
    var issueDate: String? = null
    while (reader.hasNext()) {
      // Index 2 routes to the list adapter, the other known indices share the string adapter, and
      // a missing key leaves its field null.
      when (reader.selectName(options)) {
        0 -> series = nullableStringAdapter.fromJson(reader)
        1 -> number = nullableStringAdapter.fromJson(reader)
        2 -> category = nullableListOfStringAdapter.fromJson(reader)
        3 -> issueDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return License(
        series = series,
        number = number,
        category = category,
        issueDate = issueDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: License?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    nullableStringAdapter.toJson(writer, value_.series)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("category")
    nullableListOfStringAdapter.toJson(writer, value_.category)
    writer.name("issueDate")
    nullableStringAdapter.toJson(writer, value_.issueDate)
    writer.endObject()
  }
}
