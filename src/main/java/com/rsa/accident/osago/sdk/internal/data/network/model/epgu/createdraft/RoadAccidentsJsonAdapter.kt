/*
 * Reads and writes RoadAccidents as a JSON object through Moshi. The constructor builds one
 * delegate adapter per field type. fromJson fills locals by key in any order and checks the
 * required ones after the object ends. toJson writes the four keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoadAccidentsJsonAdapter(moshi: Moshi) : JsonAdapter<RoadAccidents>() {
  /**
   * Indexes 0 to 3 follow this order and drive the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initialImpact", "circumstances",
      "count", "other")

  private val initialImpactDescriptionAdapter: JsonAdapter<InitialImpactDescription> =
      moshi.adapter(InitialImpactDescription::class.java, emptySet(), "initialImpact")

  /**
   * List elements use the boxed Integer type, because generic type arguments cannot be primitive.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "circumstances")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "other")

  /**
   * The capacity of 35 matches the output: 21 prefix characters, 13 for RoadAccidents and 1
   * closing bracket.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RoadAccidents").append(')') }

  public override fun fromJson(reader: JsonReader): RoadAccidents {
    var initialImpact: InitialImpactDescription? = null
    var circumstances: List<Int>? = null
    var count: Int? = null
    var other: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Three of the four fields reject an explicit JSON null; only other accepts it.
      when (reader.selectName(options)) {
        0 -> initialImpact = initialImpactDescriptionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("initialImpact", "initialImpact", reader)
        1 -> circumstances = listOfIntAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("circumstances", "circumstances", reader)
        2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        3 -> other = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The whole value is consumed, even a nested one, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here, so initialImpact, circumstances and count
    // must all be present. An object with those three keys and no other key gives other = null.
    return RoadAccidents(
        initialImpact = initialImpact ?: throw Util.missingProperty("initialImpact", "initialImpact",
            reader),
        circumstances = circumstances ?: throw Util.missingProperty("circumstances", "circumstances",
            reader),
        count = count ?: throw Util.missingProperty("count", "count", reader),
        other = other
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RoadAccidents?) {
    if (value_ == null) {
      // Null values must be wrapped with nullSafe before they are written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("initialImpact")
    initialImpactDescriptionAdapter.toJson(writer, value_.initialImpact)
    writer.name("circumstances")
    listOfIntAdapter.toJson(writer, value_.circumstances)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("other")
    nullableStringAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
