/*
 * Reads and writes Invitation as a JSON object whose only recognized key is invitationCode,
 * delegating the text to Moshi's String adapter. Unknown keys are skipped, a null or absent code
 * raises a JsonDataException, and a null Invitation cannot be written.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InvitationJsonAdapter(moshi: Moshi) : JsonAdapter<Invitation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invitationCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "invitationCode")

  /**
   * Capacity 32 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 10 of
   * Invitation and the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("Invitation").append(')')
  }

  override fun fromJson(reader: JsonReader): Invitation {
    reader.beginObject()
    var invitationCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> invitationCode =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "invitationCode", "invitationCode", reader
            )
      }
    }
    reader.endObject()
    // With input {} the loop never runs, invitationCode stays null and missingProperty throws
    // here.
    return Invitation(
        invitationCode ?: throw Util.missingProperty("invitationCode", "invitationCode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Invitation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invitationCode")
    stringAdapter.toJson(writer, value_.invitationCode)
    writer.endObject()
  }
}
