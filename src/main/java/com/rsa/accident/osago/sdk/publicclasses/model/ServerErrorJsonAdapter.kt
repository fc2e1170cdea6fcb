/*
 * Reads and writes a ServerError as a flat JSON object with the keys code, description, httpCode
 * and errorMessage. fromJson collects values into locals while scanning the keys, ignores unknown
 * ones and constructs the ServerError after the closing brace. toJson emits the four keys in table
 * order. The code, description and httpCode keys must be present and non-null, while errorMessage
 * may be absent or null.
 */
package com.rsa.accident.osago.sdk.publicclasses.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServerErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ServerError>() {

  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "description",
      "httpCode",
      "errorMessage")

  /**
   * One Int adapter serves both code and httpCode, and a null it returns is rejected by the
   * branches in fromJson.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  /**
   * The capacity 33 is 21 characters of "GeneratedJsonAdapter(", 11 of "ServerError" and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ServerError").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerError {
    reader.beginObject()
    // Nullable Int locals let null mean that a key was not seen, since 0 is still a readable code.
    var code: Int? = null
    var description: String? = null
    var httpCode: Int? = null
    var errorMessage: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = intAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
            "description", reader)
        2 -> httpCode = intAdapter.fromJson(reader) ?: throw unexpectedNull("httpCode", "httpCode",
            reader)
        3 -> errorMessage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are reported in the order code, description, httpCode, so an object lacking
    // both code and httpCode fails naming code.
    return ServerError(
        code = code ?: throw missingProperty("code", "code", reader),
        description = description ?: throw missingProperty("description", "description", reader),
        httpCode = httpCode ?: throw missingProperty("httpCode", "httpCode", reader),
        errorMessage = errorMessage
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("httpCode")
    intAdapter.toJson(writer, value_.httpCode)
    writer.name("errorMessage")
    nullableStringAdapter.toJson(writer, value_.errorMessage)
    writer.endObject()
  }
}
