package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.model.RSAError

/**
 * Reads and writes Error as a JSON object with a single errors array. The list itself is handled
 * by a Moshi adapter built for List<RSAError>. Reading skips any other keys.
 */
class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  /**
   * The parameterized type makes Moshi resolve a list adapter whose elements are read and written
   * as RSAError.
   */
  private val listOfRSAErrorAdapter: JsonAdapter<List<RSAError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RSAError::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Error").append(')') }

  override fun fromJson(reader: JsonReader): Error {
    var errors: List<RSAError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array throws immediately. A repeated errors key keeps the last list.
        0 -> errors = listOfRSAErrorAdapter.fromJson(reader) ?: throw
            unexpectedNull("errors", "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no errors key appeared, this throws after the object is fully read.
    return Error(
        errors = errors ?: throw missingProperty("errors", "errors",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Error?) {
    // A null Error is rejected; use nullSafe() to allow null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfRSAErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
