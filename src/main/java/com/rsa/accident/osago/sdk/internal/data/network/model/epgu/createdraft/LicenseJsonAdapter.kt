package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.JsonAdapter
import com.rsa.accident.osago.sdk.internal.JsonErrors
import com.rsa.accident.osago.sdk.internal.JsonReader
import com.rsa.accident.osago.sdk.internal.JsonWriter
import com.rsa.accident.osago.sdk.internal.Moshi
import com.rsa.accident.osago.sdk.internal.Types
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

public class LicenseJsonAdapter(moshi: Moshi) : JsonAdapter<License>() {
  /**
   * Indices 0 to 3 returned by the reader match this name order and the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("series", "number", "category",
      "issueDate")

  private val stringAdapter: JsonAdapter<String> = moshi.a<String>(String::class.java,
      emptySet(), "series")

  /**
   * Built from a parameterized List of String type, so each element is read through the String
   * adapter and a null element fails.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.a<List<String>>(Types.a(List::class.java, String::class.java), emptySet(), "category")

  private val dateAtDateQualifierAdapter: JsonAdapter<Date> =
      moshi.a<Date>(Date::class.java, setOf(DateQualifierAnnotation()), "issueDate")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("License").append(')') }

  public override fun fromJson(reader: JsonReader): License {
    var series_: String? = null
    var number_: String? = null
    var category_: List<String>? = null
    var issueDate_: Date? = null
    reader.g()
    // Every field here is required, so a null value throws during reading and a missing key throws
    // after the object ends.
    while (reader.q()) {
      when (reader.a(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.A()
          reader.B()
        }
        // series
        0 -> series_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.b("series", "series",
            reader)
        // number
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.b("number", "number",
            reader)
        // category
        2 -> category_ = listOfStringAdapter.fromJson(reader) ?: throw JsonErrors.b("category",
            "category", reader)
        // issueDate
        3 -> issueDate_ = dateAtDateQualifierAdapter.fromJson(reader) ?: throw JsonErrors.b(
            "issueDate", "issueDate", reader)
      }
    }
    // Closing the object comes before the required checks, so a truncated object fails on its
    // structure first.
    reader.o()
    return License(
        series = series_ ?: throw JsonErrors.a("series", "series", reader),
        number = number_ ?: throw JsonErrors.a("number", "number", reader),
        category = category_ ?: throw JsonErrors.a("category", "category", reader),
        issueDate = issueDate_ ?: throw JsonErrors.a("issueDate", "issueDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: License?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.a("series")
    stringAdapter.toJson(writer, value_.series)
    writer.a("number")
    stringAdapter.toJson(writer, value_.number)
    writer.a("category")
    listOfStringAdapter.toJson(writer, value_.category)
    writer.a("issueDate")
    dateAtDateQualifierAdapter.toJson(writer, value_.issueDate)
    writer.p()
  }

  class DateQualifierAnnotation : DateQualifier {
    public override fun annotationType(): Class<out Annotation> = DateQualifier::class.java

    /**
     * Any DateQualifier counts as equal, so this instance and the real annotation resolve to the
     * same registered adapter.
     */
    public override fun equals(other: Any?): Boolean = other is DateQualifier

    public override fun hashCode(): Int = 0

    public override fun toString(): String =
        "@com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier()"
  }
}
