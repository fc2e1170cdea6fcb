/*
 * Converts between a JSON object and a Policy value with Moshi. fromJson reads the object's keys
 * once, matches each against the options table and holds every value in a local until the object
 * closes, then builds the Policy. toJson writes the same nineteen keys in the same order. Four
 * keys (series, number, insurer, endDate) must be present and non-null, and the other fifteen may
 * be null or absent. Both String adapters are fetched once at construction and shared by both
 * directions.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PolicyJsonAdapter(moshi: Moshi) : JsonAdapter<Policy>() {

  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * depend on this exact order. Inserting a name mid-list shifts every later index; for example, a
   * new entry before "insurer" would make 2 mean that new key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("series",
      "number",
      "insurer",
      "beginDate",
      "endDate",
      "period1BeginDate",
      "period1EndDate",
      "period2BeginDate",
      "period2EndDate",
      "period3BeginDate",
      "period3EndDate",
      "licensePlate",
      "vin",
      "bodyNumber",
      "chassisNumber",
      "mark",
      "model",
      "state",
      "id")

  /**
   * Although it is requested with the label "series", this one instance decodes every required
   * String field. The label only names a field for Moshi's lookup and does not limit what the
   * adapter reads.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "series")

  /**
   * Serves all fifteen optional fields, and a null it returns is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "beginDate")

  /**
   * The capacity 28 equals the text's length: 21 characters of "GeneratedJsonAdapter(", 6 of
   * "Policy" and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Policy").append(')')
  }

  override fun fromJson(reader: JsonReader): Policy {
    reader.beginObject()
    // Every local starts as null, so null after the loop means the key never appeared; for
    // optional fields, an absent key and an explicit JSON null end up the same.
    var series: String? = null
    var number: String? = null
    var insurer: String? = null
    var beginDate: String? = null
    var endDate: String? = null
    var period1BeginDate: String? = null
    var period1EndDate: String? = null
    var period2BeginDate: String? = null
    var period2EndDate: String? = null
    var period3BeginDate: String? = null
    var period3EndDate: String? = null
    var licensePlate: String? = null
    var vin: String? = null
    var bodyNumber: String? = null
    var chassisNumber: String? = null
    var mark: String? = null
    var model: String? = null
    var state: String? = null
    var id: String? = null
    // A key that appears twice is assigned twice, so the last occurrence wins; for an optional
    // field, a later null even overwrites an earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key present with a null value fails at once through unexpectedNull, carrying
        // the reader's path. A missing key is reported only after the loop.
        0 -> series = stringAdapter.fromJson(reader) ?: throw unexpectedNull("series", "series",
            reader)
        1 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number",
            reader)
        2 -> insurer = stringAdapter.fromJson(reader) ?: throw unexpectedNull("insurer", "insurer",
            reader)
        3 -> beginDate = nullableStringAdapter.fromJson(reader)
        4 -> endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endDate", "endDate",
            reader)
        5 -> period1BeginDate = nullableStringAdapter.fromJson(reader)
        6 -> period1EndDate = nullableStringAdapter.fromJson(reader)
        7 -> period2BeginDate = nullableStringAdapter.fromJson(reader)
        8 -> period2EndDate = nullableStringAdapter.fromJson(reader)
        9 -> period3BeginDate = nullableStringAdapter.fromJson(reader)
        10 -> period3EndDate = nullableStringAdapter.fromJson(reader)
        11 -> licensePlate = nullableStringAdapter.fromJson(reader)
        12 -> vin = nullableStringAdapter.fromJson(reader)
        13 -> bodyNumber = nullableStringAdapter.fromJson(reader)
        14 -> chassisNumber = nullableStringAdapter.fromJson(reader)
        15 -> mark = nullableStringAdapter.fromJson(reader)
        16 -> model = nullableStringAdapter.fromJson(reader)
        17 -> state = nullableStringAdapter.fromJson(reader)
        18 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key, so
          // unknown keys are ignored instead of rejected.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any missingProperty check, so those errors are raised
    // only after the whole object has been read.
    reader.endObject()
    // Required fields are checked in argument order, so an object lacking both number and endDate
    // fails naming number.
    return Policy(
        series = series ?: throw missingProperty("series", "series", reader),
        number = number ?: throw missingProperty("number", "number", reader),
        insurer = insurer ?: throw missingProperty("insurer", "insurer", reader),
        beginDate = beginDate,
        endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
        period1BeginDate = period1BeginDate,
        period1EndDate = period1EndDate,
        period2BeginDate = period2BeginDate,
        period2EndDate = period2EndDate,
        period3BeginDate = period3BeginDate,
        period3EndDate = period3EndDate,
        licensePlate = licensePlate,
        vin = vin,
        bodyNumber = bodyNumber,
        chassisNumber = chassisNumber,
        mark = mark,
        model = model,
        state = state,
        id = id
    )
  }

  /**
   * A null Policy is rejected here instead of being written as JSON null; callers who need null
   * output must wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Policy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the options order, whatever order the input had when it was read.
    writer.beginObject()
    writer.name("series")
    stringAdapter.toJson(writer, value_.series)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("insurer")
    stringAdapter.toJson(writer, value_.insurer)
    writer.name("beginDate")
    // Null optional values are passed to the writer as nulls, so whether such a key appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.beginDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("period1BeginDate")
    nullableStringAdapter.toJson(writer, value_.period1BeginDate)
    writer.name("period1EndDate")
    nullableStringAdapter.toJson(writer, value_.period1EndDate)
    writer.name("period2BeginDate")
    nullableStringAdapter.toJson(writer, value_.period2BeginDate)
    writer.name("period2EndDate")
    nullableStringAdapter.toJson(writer, value_.period2EndDate)
    writer.name("period3BeginDate")
    nullableStringAdapter.toJson(writer, value_.period3BeginDate)
    writer.name("period3EndDate")
    nullableStringAdapter.toJson(writer, value_.period3EndDate)
    writer.name("licensePlate")
    nullableStringAdapter.toJson(writer, value_.licensePlate)
    writer.name("vin")
    nullableStringAdapter.toJson(writer, value_.vin)
    writer.name("bodyNumber")
    nullableStringAdapter.toJson(writer, value_.bodyNumber)
    writer.name("chassisNumber")
    nullableStringAdapter.toJson(writer, value_.chassisNumber)
    writer.name("mark")
    nullableStringAdapter.toJson(writer, value_.mark)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value_.model)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
