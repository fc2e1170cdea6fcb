package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.rsa.accident.osago.sdk.internal.JsonErrors
import com.rsa.accident.osago.sdk.internal.JsonAdapter
import com.rsa.accident.osago.sdk.internal.JsonReader
import com.rsa.accident.osago.sdk.internal.JsonWriter
import com.rsa.accident.osago.sdk.internal.Moshi
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier

import java.util.Date

public class InsurancePolicyJsonAdapter(moshi: Moshi) : JsonAdapter<InsurancePolicy>() {
  /**
   * Option indices follow this order; the when branches in fromJson use 0 to 5 by position, so
   * adding or moving a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("series", "number", "insurer",
      "toDate", "policyId", "damageInsured")

  private val stringAdapter: JsonAdapter<String> = moshi.a<String>(String::class.java,
      emptySet(), "series")

  /**
   * The qualifier set selects the date format adapter registered for DateQualifier; without it a
   * plain Date adapter would be looked up instead.
   */
  private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date?> =
      moshi.a<Date?>(Date::class.java, setOf(DateQualifierAnnotation()), "toDate")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.a<String?>(String::class.java, emptySet(), "policyId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.a<Boolean?>(Boolean::class.javaObjectType, emptySet(), "damageInsured")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InsurancePolicy").append(')') }

  public override fun fromJson(reader: JsonReader): InsurancePolicy {
    var series_: String? = null
    var number_: String? = null
    var insurer_: String? = null
    var toDate_: Date? = null
    var policyId_: String? = null
    var damageInsured_: Boolean? = null
    reader.g()
    // Fields may arrive in any order; each name seen later overwrites an earlier value for the
    // same key.
    loop@ while (reader.q()) {
      when (reader.a(options)) {
        -1 -> { reader.A(); reader.B()
          continue@loop
        }
        // series
        0 -> series_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.b("series", "series",
            reader)
        // number
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.b("number", "number",
            reader)
        // insurer
        2 -> insurer_ = stringAdapter.fromJson(reader) ?: throw JsonErrors.b("insurer", "insurer",
            reader)
        // toDate
        3 -> toDate_ = nullableDateAtDateQualifierAdapter.fromJson(reader)
        // policyId
        4 -> policyId_ = nullableStringAdapter.fromJson(reader)
        // damageInsured
        5 -> damageInsured_ = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.o()
    // Required fields absent from the object throw here; toDate, policyId and damageInsured stay
    // null when absent.
    return InsurancePolicy(
        series = series_ ?: throw JsonErrors.a("series", "series", reader),
        number = number_ ?: throw JsonErrors.a("number", "number", reader),
        insurer = insurer_ ?: throw JsonErrors.a("insurer", "insurer", reader),
        toDate = toDate_,
        policyId = policyId_,
        damageInsured = damageInsured_
    )
  }

  /**
   * Nullable properties are still written with their key, so a null toDate is emitted as a JSON
   * null unless the writer drops nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: InsurancePolicy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.a("series")
    stringAdapter.toJson(writer, value_.series)
    writer.a("number")
    stringAdapter.toJson(writer, value_.number)
    writer.a("insurer")
    stringAdapter.toJson(writer, value_.insurer)
    writer.a("toDate")
    nullableDateAtDateQualifierAdapter.toJson(writer, value_.toDate)
    writer.a("policyId")
    nullableStringAdapter.toJson(writer, value_.policyId)
    writer.a("damageInsured")
    nullableBooleanAdapter.toJson(writer, value_.damageInsured)
    writer.p()
  }

  class DateQualifierAnnotation : DateQualifier {
    public override fun annotationType(): Class<out Annotation> = DateQualifier::class.java

    /**
     * Equality matches any DateQualifier instance so the Moshi adapter lookup treats this as the
     * same qualifier as the real annotation; hashCode is fixed to stay consistent with that.
     */
    public override fun equals(other: Any?): Boolean = other is DateQualifier

    public override fun hashCode(): Int = 0

    public override fun toString(): String =
        "@com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier()"
  }
}
