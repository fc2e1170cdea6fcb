/*
 * Converts CheckServicesResponse to and from JSON with Moshi. The status text, the nested
 * DetailedStatus object and the list of AISError each go through their own nullable adapter. Every
 * field may be absent or null, so reading never fails because a key is missing. Unknown keys are
 * skipped.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

@Suppress("MemberVisibilityCanBePrivate", "ConvertToStringTemplate")
internal class CheckServicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckServicesResponse>() {
  private val options: Options = Options.of("generalStatus", "detailedStatus", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "generalStatus")

  private val nullableDetailedStatusAdapter: JsonAdapter<DetailedStatus?> =
      moshi.adapter(DetailedStatus::class.java, emptySet(), "detailedStatus")

  /**
   * Types.newParameterizedType keeps the AISError element type, so list items are decoded as
   * AISError objects rather than generic values.
   */
  private val nullableListOfAISErrorAdapter: JsonAdapter<List<AISError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AISError::class.java), emptySet(),
      "errors")

  override fun toString(): String =
      buildString(43) {
         append("GeneratedJsonAdapter(").append("CheckServicesResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): CheckServicesResponse {
    reader.beginObject()
    var generalStatus: String? = null
    var detailedStatus: DetailedStatus? = null
    var errors: List<AISError>? = null
    // Each recognised key overwrites its variable, so if a key repeats, the last value wins. A key
    // that never appears leaves its variable null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> generalStatus = nullableStringAdapter.fromJson(reader)
        1 -> detailedStatus = nullableDetailedStatusAdapter.fromJson(reader)
        2 -> errors = nullableListOfAISErrorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckServicesResponse(
        generalStatus = generalStatus,
        detailedStatus = detailedStatus,
        errors = errors
    )
  }

  /**
   * Null fields are passed to the nullable adapters. Whether the name is then written with a JSON
   * null or dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CheckServicesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generalStatus")
    nullableStringAdapter.toJson(writer, value_.generalStatus)
    writer.name("detailedStatus")
    nullableDetailedStatusAdapter.toJson(writer, value_.detailedStatus)
    writer.name("errors")
    nullableListOfAISErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
