/*
 * Converts Damage to and from a JSON object keyed by its property names. fromJson accepts the keys
 * in any order and maps each one through the options table. itemId goes to a nullable Int adapter,
 * the two text fields share one nullable String adapter, and unknown keys are skipped. toJson
 * writes the three keys in declaration order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DamageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Damage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("itemId", "itemName",
      "description")

  /**
   * The boxed Integer type matches the nullable Int? property, so a JSON null can become a null
   * itemId.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "itemId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemName")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Damage").append(')') }

  /**
   * A key absent from the input leaves its property null. For example, {"itemId":3,"note":"a"}
   * gives itemId = 3 with a null name and description, and the unknown note key is skipped.
   */
  override fun fromJson(reader: JsonReader): Damage {
    var itemId: Int? = null
    var itemName: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> itemId = nullableIntAdapter.fromJson(reader)
        1 -> itemName = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Damage(
        itemId = itemId,
        itemName = itemName,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: Damage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    nullableIntAdapter.toJson(writer, value_.itemId)
    writer.name("itemName")
    nullableStringAdapter.toJson(writer, value_.itemName)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
