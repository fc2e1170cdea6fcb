/*
 * Converts Driver objects to and from JSON objects keyed address, phone and ownership through
 * Moshi. fromJson stores each known key in a local variable, skips unknown keys, then builds the
 * Driver once the object closes; toJson writes the three keys in that same order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DriverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Driver>() {
  /**
   * The order sets what selectName returns: 0 is address, 1 is phone, 2 is ownership, and -1 means
   * the name matched none of them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "phone", "ownership")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ownership")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Driver").append(')') }

  public override fun fromJson(reader: JsonReader): Driver {
    var address: String? = null
    var phone: String? = null
    var ownership: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for address or phone fails here at once, while an absent key fails
        // only after endObject; a repeated key keeps its last value.
        0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        1 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        // A null value is accepted, and if the key never appears ownership stays null.
        2 -> ownership = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Driver(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        ownership = ownership
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("ownership")
    nullableStringAdapter.toJson(writer, value_.ownership)
    writer.endObject()
  }
}
