/*
 * Reads and writes DetailedServicesStatus.IVStatus as a JSON object with five required strings:
 * auth, crypto, smev, rsa and glonass. A single String adapter from Moshi serves all five fields.
 * fromJson matches each key by its index in options and skips names it does not know. It rejects a
 * null value as soon as it is read and rejects an absent key after the object is closed, both
 * through Moshi's Util exceptions. toJson writes the five keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DetailedServicesStatus_IVStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<DetailedServicesStatus.IVStatus>() {
  /**
   * The indices 0 to 4 here must line up with the when branches in fromJson.
   */
  private val options: Options = Options.of("auth", "crypto", "smev", "rsa", "glonass")

  /**
   * The name "auth" only labels error messages. The same adapter reads and writes all five fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "auth")

  override fun toString(): String = buildString(53) {
  append("GeneratedJsonAdapter(").append("DetailedServicesStatus.IVStatus").append(')') }

  override fun fromJson(reader: JsonReader): DetailedServicesStatus.IVStatus {
    reader.beginObject()
    var auth: String? = null
    var crypto: String? = null
    var smev: String? = null
    var rsa: String? = null
    var glonass: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"auth":null} throws unexpectedNull for auth right away, and a repeated key
        // keeps its last value.
        0 -> auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth", reader)
        1 -> crypto = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crypto", "crypto", reader)
        2 -> smev = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smev", "smev", reader)
        3 -> rsa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsa", "rsa", reader)
        4 -> glonass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glonass", "glonass", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The pair is dropped whole, including any nested value, so names added to the JSON
          // later do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Missing keys are detected only here. An object that lacks glonass is read completely and
    // then fails with missingProperty.
    reader.endObject()
    return DetailedServicesStatus.IVStatus(
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader),
        crypto = crypto ?: throw Util.missingProperty("crypto", "crypto", reader),
        smev = smev ?: throw Util.missingProperty("smev", "smev", reader),
        rsa = rsa ?: throw Util.missingProperty("rsa", "rsa", reader),
        glonass = glonass ?: throw Util.missingProperty("glonass", "glonass", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailedServicesStatus.IVStatus?) {
    // null is rejected. Callers that need null output must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    stringAdapter.toJson(writer, value_.auth)
    writer.name("crypto")
    stringAdapter.toJson(writer, value_.crypto)
    writer.name("smev")
    stringAdapter.toJson(writer, value_.smev)
    writer.name("rsa")
    stringAdapter.toJson(writer, value_.rsa)
    writer.name("glonass")
    stringAdapter.toJson(writer, value_.glonass)
    writer.endObject()
  }
}
