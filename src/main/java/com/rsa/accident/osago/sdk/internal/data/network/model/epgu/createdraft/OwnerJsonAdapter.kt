/*
 * Converts Owner to and from JSON with Moshi's reader and writer. fromJson collects each known key
 * into a local and skips unknown ones, then builds Owner once the object closes. toJson writes all
 * six keys in a fixed order. Both methods share the options table and the two delegate adapters,
 * which are built once in the constructor.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OwnerJsonAdapter(moshi: Moshi) : JsonAdapter<Owner>() {
  /**
   * The order here sets the indexes that selectName returns, so the when branches in fromJson must
   * keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("driverIsOwner", "ownerSurname",
      "ownerFirstname", "ownerMiddlename", "ownerAddress", "ownerName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "driverIsOwner")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ownerSurname")

  /**
   * The capacity of 27 is the exact length of the result: 21 characters for the prefix, 5 for
   * Owner and 1 for the bracket.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Owner").append(')') }

  public override fun fromJson(reader: JsonReader): Owner {
    var driverIsOwner: Boolean? = null
    var ownerSurname: String? = null
    var ownerFirstname: String? = null
    var ownerMiddlename: String? = null
    var ownerAddress: String? = null
    var ownerName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for this flag is rejected rather than stored as null.
        0 -> driverIsOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverIsOwner",
            "driverIsOwner", reader)
        1 -> ownerSurname = nullableStringAdapter.fromJson(reader)
        2 -> ownerFirstname = nullableStringAdapter.fromJson(reader)
        3 -> ownerMiddlename = nullableStringAdapter.fromJson(reader)
        4 -> ownerAddress = nullableStringAdapter.fromJson(reader)
        5 -> ownerName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only driverIsOwner is required here. A missing string key leaves its field null, so
    // {"driverIsOwner":true} gives an Owner with five null fields.
    return Owner(
        driverIsOwner = driverIsOwner ?: throw Util.missingProperty("driverIsOwner", "driverIsOwner",
            reader),
        ownerSurname = ownerSurname,
        ownerFirstname = ownerFirstname,
        ownerMiddlename = ownerMiddlename,
        ownerAddress = ownerAddress,
        ownerName = ownerName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Owner?) {
    if (value_ == null) {
      // This adapter only writes objects, so null values must go through a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("driverIsOwner")
    booleanAdapter.toJson(writer, value_.driverIsOwner)
    writer.name("ownerSurname")
    nullableStringAdapter.toJson(writer, value_.ownerSurname)
    writer.name("ownerFirstname")
    nullableStringAdapter.toJson(writer, value_.ownerFirstname)
    writer.name("ownerMiddlename")
    nullableStringAdapter.toJson(writer, value_.ownerMiddlename)
    writer.name("ownerAddress")
    nullableStringAdapter.toJson(writer, value_.ownerAddress)
    writer.name("ownerName")
    nullableStringAdapter.toJson(writer, value_.ownerName)
    writer.endObject()
  }
}
