/*
 * Converts InsurancePolicy values to and from JSON objects with Moshi. The constructor resolves
 * one delegate adapter per value shape from the given Moshi instance. fromJson fills local slots
 * keyed by the options table and builds the object only after the closing brace, and toJson writes
 * all six keys in a fixed order. Series, number and insurer are required strings, while toDate,
 * policyId and damageInsured may be null or absent.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

internal class InsurancePolicyJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePolicy>() {
  /**
   * The index of each name here is the number matched in fromJson's when branches, so reordering
   * this list without also changing the branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("series", "number", "insurer",
      "toDate", "policyId", "damageInsured")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "series")

  /**
   * The DateQualifier annotation makes Moshi pick the adapter registered for that qualifier, and
   * that adapter decides how the date appears as JSON.
   */
  private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date?> =
      moshi.adapter<Date?>(Date::class.java, setOf(DateQualifier()), "toDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "policyId")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null rather than
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "damageInsured")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InsurancePolicy").append(')') }

  public override fun fromJson(reader: JsonReader): InsurancePolicy {
    var series_: String? = null
    var number_: String? = null
    var insurer_: String? = null
    var toDate_: Date? = null
    var policyId_: String? = null
    var damageInsured_: Boolean? = null
    reader.beginObject()
    loop@ while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue()
          continue@loop
        }
        // series
        0 -> series_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("series", "series",
            reader)
        // number
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        // insurer
        2 -> insurer_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insurer", "insurer",
            reader)
        // toDate
        3 -> toDate_ = nullableDateAtDateQualifierAdapter.fromJson(reader)
        // policyId
        4 -> policyId_ = nullableStringAdapter.fromJson(reader)
        // damageInsured
        5 -> damageInsured_ = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // Required fields are checked only after the object closes. An absent "number" key throws
    // missingProperty here, whereas an explicit "number": null has already thrown unexpectedNull
    // inside the loop.
    reader.endObject()
    return InsurancePolicy(
        series = series_ ?: throw Util.missingProperty("series", "series", reader),
        number = number_ ?: throw Util.missingProperty("number", "number", reader),
        insurer = insurer_ ?: throw Util.missingProperty("insurer", "insurer", reader),
        toDate = toDate_,
        policyId = policyId_,
        damageInsured = damageInsured_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InsurancePolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("series")
    stringAdapter.toJson(writer, value_.series)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("insurer")
    stringAdapter.toJson(writer, value_.insurer)
    writer.name("toDate")
    nullableDateAtDateQualifierAdapter.toJson(writer, value_.toDate)
    writer.name("policyId")
    nullableStringAdapter.toJson(writer, value_.policyId)
    writer.name("damageInsured")
    nullableBooleanAdapter.toJson(writer, value_.damageInsured)
    writer.endObject()
  }
}
