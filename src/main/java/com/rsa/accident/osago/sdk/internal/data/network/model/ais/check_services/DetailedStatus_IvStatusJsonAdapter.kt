/*
 * Converts a JSON object of five string fields to and from DetailedStatus.IvStatus through Moshi.
 * fromJson matches each key against options by index, reads its value through one shared String
 * adapter into a nullable local, and only after the object closes checks that every field was
 * seen. toJson writes the same five keys in a fixed order through that same adapter. The position
 * of each name in options must agree with the branch numbers in fromJson's when.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DetailedStatus_IvStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetailedStatus.IvStatus>() {
  /**
   * Each name's index here is the branch number it selects in fromJson, so reordering this list
   * without renumbering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("auth", "crypto", "smev", "rsa",
      "glonass")

  /**
   * All five fields share this adapter because each is a non-null String with no qualifier
   * annotations, hence the empty set.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "auth")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DetailedStatus.IvStatus").append(')') }

  /**
   * The reader must be at the start of an object. An explicit JSON null for a known key fails at
   * once with unexpectedNull, while an absent key fails only after endObject with missingProperty.
   * A repeated key is not rejected: the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DetailedStatus.IvStatus {
    var auth: String? = null
    var crypto: String? = null
    var smev: String? = null
    var rsa: String? = null
    var glonass: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            auth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth",
                "auth", reader)
        }
        1 -> {
            crypto = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("crypto", "crypto", reader)
        }
        2 -> {
            smev = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smev",
                "smev", reader)
        }
        3 -> {
            rsa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rsa", "rsa",
                reader)
        }
        4 -> {
            glonass = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("glonass",
                "glonass", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes only the key, so skipValue is needed to pass over its value; for
          // example, an extra "extra":1 is ignored rather than failing the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in constructor argument order, so an object lacking both smev and glonass reports
    // smev.
    return DetailedStatus.IvStatus(
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader),
        crypto = crypto ?: throw Util.missingProperty("crypto", "crypto", reader),
        smev = smev ?: throw Util.missingProperty("smev", "smev", reader),
        rsa = rsa ?: throw Util.missingProperty("rsa", "rsa", reader),
        glonass = glonass ?: throw Util.missingProperty("glonass", "glonass", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DetailedStatus.IvStatus?) {
    if (value_ == null) {
      // Nullable values need the nullSafe wrapper, which handles null before this method is
      // reached.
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
