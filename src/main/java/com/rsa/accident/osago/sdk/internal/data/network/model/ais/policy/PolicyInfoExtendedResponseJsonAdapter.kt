/*
 * Converts the AIS extended policy response between JSON and PolicyInfoExtendedResponse through
 * two list adapters built once from the given Moshi instance. fromJson reads one object, sends the
 * "policyInfoExtended" and "errors" values to their adapters, and skips any other key. toJson
 * always writes both keys, even when a list is null.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

internal class PolicyInfoExtendedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PolicyInfoExtendedResponse>() {

  /**
   * The position of each name is the index that selectName returns, so 0 means policyInfoExtended
   * and 1 means errors; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policyInfoExtended", "errors")

  private val nullableListOfPolicyExtendedInfoAdapter: JsonAdapter<List<PolicyExtendedInfo>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, PolicyExtendedInfo::class.java),
      emptySet(),
      "policyInfoExtended",
    )

  private val nullableListOfAISErrorAdapter: JsonAdapter<List<AISError>?> = moshi.adapter(
    Types.newParameterizedType(List::class.java, AISError::class.java),
    emptySet(),
    "errors",
  )

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("PolicyInfoExtendedResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PolicyInfoExtendedResponse {
    var policyInfoExtended: List<PolicyExtendedInfo>? = null
    var errors: List<AISError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1, and both its name and its value must be skipped so that the
      // next hasNext call starts at the following key.
      when (reader.selectName(options)) {
        0 -> policyInfoExtended = nullableListOfPolicyExtendedInfoAdapter.fromJson(reader)
        1 -> errors = nullableListOfAISErrorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either list may be null; for example {"errors":[...]} yields a null policyInfoExtended and
    // no failure.
    return PolicyInfoExtendedResponse(policyInfoExtended, errors)
  }

  override fun toJson(writer: JsonWriter, value_: PolicyInfoExtendedResponse?) {
    // The adapter rejects a null response itself, so a caller that may pass null has to wrap it
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("policyInfoExtended")
    nullableListOfPolicyExtendedInfoAdapter.toJson(writer, value_.policyInfoExtended)
    writer.name("errors")
    nullableListOfAISErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
