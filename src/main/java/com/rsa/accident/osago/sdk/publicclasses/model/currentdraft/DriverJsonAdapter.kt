/*
 * Reads and writes Driver JSON using one nullable String adapter for all three fields. fromJson
 * never throws over a missing or null field: each local starts as null and is replaced only when
 * its name appears. So an empty object {} yields Driver(null, null, null). toJson writes address,
 * phone and document in that fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Driver>() {
  private val options: JsonReader.Options = JsonReader.Options.of("address", "phone", "document")

  /**
   * Shared by all three fields, though it is looked up under the name address only.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * 28 is the exact length of the result: 21 for the prefix, 6 for Driver and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Driver").append(')') }

  override fun fromJson(reader: JsonReader): Driver {
    var address: String? = null
    var phone: String? = null
    var document: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0, 1 and 2 follow the order of the names in options.
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        2 -> document = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Driver(
        address = address,
        phone = phone,
        document = document
    )
  }

  override fun toJson(writer: JsonWriter, value_: Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("document")
    nullableStringAdapter.toJson(writer, value_.document)
    writer.endObject()
  }
}
