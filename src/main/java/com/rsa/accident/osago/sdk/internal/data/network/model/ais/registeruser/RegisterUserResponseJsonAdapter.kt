/*
 * Reads and writes RegisterUserResponse as a JSON object with the keys userId and errors. Both
 * fields are nullable, so fromJson never rejects a missing or null key. For example, an empty
 * object {} yields RegisterUserResponse(userId = null, errors = null). Unknown keys are skipped.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.AISError

/**
 * ```
 * class RegisterUserResponse(
 *   val userId: String?,
 *   override val errors: List<AISError>?
 * )
 * ```
 */
internal class RegisterUserResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * The List<AISError> type is built at runtime with Types.newParameterizedType. This lets Moshi
   * resolve an adapter for the element type, which generic erasure would otherwise hide.
   */
  private val nullableListOfAISErrorAdapter: JsonAdapter<List<AISError>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AISError::class.java),
      emptySet(), "errors")

  /**
   * The capacity 42 matches the length of "GeneratedJsonAdapter(RegisterUserResponse)": 21 + 20 +
   * 1.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("RegisterUserResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterUserResponse {
    var userId: String? = null
    var errors: List<AISError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> errors = nullableListOfAISErrorAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RegisterUserResponse(
        userId = userId,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserResponse?) {
    // Callers must not pass null directly. Wrapping the adapter with nullSafe() handles a null
    // response before this check is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("errors")
    nullableListOfAISErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
