/*
 * Converts AccidentDescription to and from a JSON object whose keys match the property names.
 * Reading walks the object's keys once. The options table turns each key into a branch index, and
 * the value goes either to a shared nullable String adapter or to a List<String> adapter. Unknown
 * keys are dropped. Writing always emits the four keys in one fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccidentDescriptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccidentDescription>() {
  /**
   * Order matters here: selectName returns a key's position in this list, so the branch indexes 0
   * to 3 in fromJson must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("circumstanceDescription",
      "circumstances", "firstBumpScheme", "other")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "circumstanceDescription")

  /**
   * The parameterized type makes each array element parse as a String rather than as an untyped
   * value.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "circumstances")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AccidentDescription").append(')') }

  /**
   * A key missing from the input leaves its property null, and a key repeated in the input keeps
   * its last value. For example, {"other":"x","foo":1} yields other = "x", the other three
   * properties null, and foo is skipped.
   */
  override fun fromJson(reader: JsonReader): AccidentDescription {
    var circumstanceDescription: String? = null
    var circumstances: List<String>? = null
    var firstBumpScheme: String? = null
    var other: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> circumstanceDescription = nullableStringAdapter.fromJson(reader)
        1 -> circumstances = nullableListOfStringAdapter.fromJson(reader)
        2 -> firstBumpScheme = nullableStringAdapter.fromJson(reader)
        3 -> other = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccidentDescription(
        circumstanceDescription = circumstanceDescription,
        circumstances = circumstances,
        firstBumpScheme = firstBumpScheme,
        other = other
    )
  }

  /**
   * Passing null throws NullPointerException instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: AccidentDescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("circumstanceDescription")
    nullableStringAdapter.toJson(writer, value_.circumstanceDescription)
    writer.name("circumstances")
    nullableListOfStringAdapter.toJson(writer, value_.circumstances)
    writer.name("firstBumpScheme")
    nullableStringAdapter.toJson(writer, value_.firstBumpScheme)
    writer.name("other")
    nullableStringAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
