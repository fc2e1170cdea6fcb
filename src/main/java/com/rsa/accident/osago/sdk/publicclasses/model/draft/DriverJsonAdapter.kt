/*
 * Converts a Driver to and from a JSON object whose eight keys all hold nullable strings. Reading
 * walks the object once, matches each key against a fixed option table, keeps the value in a local
 * and builds the Driver only after the object closes. Writing emits the same eight keys in a fixed
 * order. One string adapter, fetched from the Moshi instance at construction, handles every value,
 * so calls share no mutable state.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DriverJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Driver>() {
  /**
   * Key order here fixes the indices that selectName returns, so it must stay aligned with the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastname", "firstname",
      "middlename", "birthDate", "address", "phone", "snils", "ownership")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "lastname")

  /**
   * Capacity 28 is the exact length of GeneratedJsonAdapter(Driver): 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Driver").append(')') }

  override fun fromJson(reader: JsonReader): Driver {
    reader.beginObject()
    var lastname: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var birthDate: String? = null
    var address: String? = null
    var phone: String? = null
    var snils: String? = null
    var ownership: String? = null
    // A key absent from the JSON leaves its local null, and a repeated key is assigned again, so
    // its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lastname = nullableStringAdapter.fromJson(reader)
        1 -> firstname = nullableStringAdapter.fromJson(reader)
        2 -> middlename = nullableStringAdapter.fromJson(reader)
        3 -> birthDate = nullableStringAdapter.fromJson(reader)
        4 -> address = nullableStringAdapter.fromJson(reader)
        5 -> phone = nullableStringAdapter.fromJson(reader)
        6 -> snils = nullableStringAdapter.fromJson(reader)
        7 -> ownership = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Driver(
        lastname = lastname,
        firstname = firstname,
        middlename = middlename,
        birthDate = birthDate,
        address = address,
        phone = phone,
        snils = snils,
        ownership = ownership
    )
  }

  override fun toJson(writer: JsonWriter, value_: Driver?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether such a null pair shows up in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("snils")
    nullableStringAdapter.toJson(writer, value_.snils)
    writer.name("ownership")
    nullableStringAdapter.toJson(writer, value_.ownership)
    writer.endObject()
  }
}
