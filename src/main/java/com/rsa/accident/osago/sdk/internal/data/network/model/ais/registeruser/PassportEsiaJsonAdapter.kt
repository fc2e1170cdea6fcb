/*
 * Converts PassportEsia objects to and from JSON objects keyed by the wire names in options. Each
 * value goes through a String or Date adapter taken from the Moshi instance passed in. Reading
 * walks the object key by key, keeps each matched value in a local variable and skips unknown
 * keys. Only after the object is closed does it check that the four required values were seen, and
 * then it builds PassportEsia. Writing emits all ten keys in one fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

class PassportEsiaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PassportEsia>() {
  /**
   * selectName returns the position in this list, so positions 0 to 9 must match the when branches
   * in fromJson; reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("passType", "vrf_stu", "series",
      "number", "issue_date", "issue_id", "issued_by", "expirity_date", "last_name", "first_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "passportType")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "series")

  /**
   * The DateQualifier annotation makes Moshi return whatever Date adapter is registered for that
   * qualifier, so the date text format is decided there, not in this class.
   */
  private val dateAtDateQualifierAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, setOf<Annotation>(DateQualifier()), "issueDate")

  private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, setOf<Annotation>(DateQualifier()), "expirityDate")

  override fun toString(): String {
    // Initial capacity 34 is exactly the result length: 21 characters for GeneratedJsonAdapter(
    // plus 12 for PassportEsia plus 1 for the closing parenthesis.
    return buildString(34) {
      append("GeneratedJsonAdapter(").append("PassportEsia").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): PassportEsia {
    reader.beginObject()
    var passportType: String? = null
    var verified: String? = null
    var series: String? = null
    var number: String? = null
    var issueDate: Date? = null
    var issueId: String? = null
    var issuedBy: String? = null
    var expirityDate: Date? = null
    var lastName: String? = null
    var firstName: String? = null
    // A key that appears twice overwrites the earlier value, since each branch simply assigns.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed whole, name and value, so the reader stays positioned on the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          passportType = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here at once, while an absent key is
          // only caught after endObject.
          if (passportType == null) {
            throw Util.unexpectedNull("passportType", "passType", reader)
          }
        }
        1 -> {
          verified = stringAdapter.fromJson(reader)
          if (verified == null) {
            throw Util.unexpectedNull("verified", "vrf_stu", reader)
          }
        }
        2 -> series = nullableStringAdapter.fromJson(reader)
        3 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
        4 -> {
          issueDate = dateAtDateQualifierAdapter.fromJson(reader)
          if (issueDate == null) {
            throw Util.unexpectedNull("issueDate", "issue_date", reader)
          }
        }
        5 -> issueId = nullableStringAdapter.fromJson(reader)
        6 -> issuedBy = nullableStringAdapter.fromJson(reader)
        7 -> expirityDate = nullableDateAtDateQualifierAdapter.fromJson(reader)
        8 -> lastName = nullableStringAdapter.fromJson(reader)
        9 -> firstName = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required keys are checked in this order and only the first absent one is reported; an object
    // holding passType, vrf_stu and number but no issue_date passes three checks and fails on
    // issueDate.
    if (passportType == null) {
      throw Util.missingProperty("passportType", "passType", reader)
    }
    if (verified == null) {
      throw Util.missingProperty("verified", "vrf_stu", reader)
    }
    if (number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (issueDate == null) {
      throw Util.missingProperty("issueDate", "issue_date", reader)
    }
    // Arguments are positional, so their order must follow the PassportEsia constructor.
    return PassportEsia(passportType, verified, series, number, issueDate, issueId, issuedBy,
        expirityDate, lastName, firstName)
  }

  override fun toJson(writer: JsonWriter, value: PassportEsia?) {
    // A null value is rejected rather than written as JSON null; output that needs null must go
    // through a nullSafe wrapper of this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("passType")
    stringAdapter.toJson(writer, value.passportType)
    writer.name("vrf_stu")
    stringAdapter.toJson(writer, value.verified)
    writer.name("series")
    nullableStringAdapter.toJson(writer, value.series)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("issue_date")
    dateAtDateQualifierAdapter.toJson(writer, value.issueDate)
    writer.name("issue_id")
    nullableStringAdapter.toJson(writer, value.issueId)
    writer.name("issued_by")
    nullableStringAdapter.toJson(writer, value.issuedBy)
    writer.name("expirity_date")
    nullableDateAtDateQualifierAdapter.toJson(writer, value.expirityDate)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.endObject()
  }
}
