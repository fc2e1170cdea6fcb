/*
 * Reads and writes Witness as a JSON object through Moshi. fromJson collects the five fields into
 * nullable local variables in whatever order they arrive. A required field fails at once on an
 * explicit JSON null, and fails after endObject if it is absent. The middle name and phone stay
 * null whether they are null or absent. toJson writes all five names in a fixed order. The two
 * optional values go through the nullable adapter, so null values are accepted there.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WitnessJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Witness>() {
  /**
   * The positions here are the indexes that selectName returns to the when branches below: surname
   * 0, firstname 1, middlename 2, address 3, phone 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("witnessSurname",
      "witnessFirstname", "witnessMiddlename", "witnessAddress", "witnessPhone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "witnessSurname")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "witnessMiddlename")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Witness").append(')') }

  override fun fromJson(reader: JsonReader): Witness {
    var witnessSurname: String? = null
    var witnessFirstname: String? = null
    var witnessMiddlename: String? = null
    var witnessAddress: String? = null
    var witnessPhone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> witnessSurname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("witnessSurname",
            "witnessSurname", reader)
        1 -> witnessFirstname = stringAdapter.fromJson(reader) ?: throw unexpectedNull("witnessFirstname",
            "witnessFirstname", reader)
        // There is no null check here, so an explicit null and a missing key both leave
        // witnessMiddlename null.
        2 -> witnessMiddlename = nullableStringAdapter.fromJson(reader)
        3 -> witnessAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("witnessAddress",
            "witnessAddress", reader)
        4 -> witnessPhone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including any nested object or array, so the next
          // hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"witnessSurname":"A","witnessFirstname":"B","witnessAddress":"C"} yields a
    // Witness with a null middle name and a null phone. Leaving out witnessAddress throws
    // missingProperty at this point.
    return Witness(
        witnessSurname = witnessSurname ?: throw missingProperty("witnessSurname",
            "witnessSurname", reader),
        witnessFirstname = witnessFirstname ?: throw missingProperty("witnessFirstname",
            "witnessFirstname", reader),
        witnessMiddlename = witnessMiddlename,
        witnessAddress = witnessAddress ?: throw missingProperty("witnessAddress", "witnessAddress",
            reader),
        witnessPhone = witnessPhone
    )
  }

  override fun toJson(writer: JsonWriter, `value`: Witness?) {
    // The root object itself may not be null; callers that need null support wrap this adapter
    // with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("witnessSurname")
    stringAdapter.toJson(writer, `value`.witnessSurname)
    writer.name("witnessFirstname")
    stringAdapter.toJson(writer, `value`.witnessFirstname)
    writer.name("witnessMiddlename")
    // Null values are passed to nullableStringAdapter, which accepts them, unlike stringAdapter.
    nullableStringAdapter.toJson(writer, `value`.witnessMiddlename)
    writer.name("witnessAddress")
    stringAdapter.toJson(writer, `value`.witnessAddress)
    writer.name("witnessPhone")
    nullableStringAdapter.toJson(writer, `value`.witnessPhone)
    writer.endObject()
  }
}
