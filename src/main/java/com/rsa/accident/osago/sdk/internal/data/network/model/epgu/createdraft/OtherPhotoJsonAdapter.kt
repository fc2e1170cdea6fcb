/*
 * Reads and writes OtherPhoto as a JSON object holding "fileGuid" and "comment". fromJson reads
 * the two keys in any order, skips unknown names and checks fileGuid only after the object closes;
 * toJson writes both keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OtherPhotoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtherPhoto>() {
  /**
   * The positions here are the branch numbers in fromJson: 0 is fileGuid and 1 is comment.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileGuid", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileGuid")

  /**
   * Separate from stringAdapter so that comment can carry null, while a null fileGuid is rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OtherPhoto").append(')') }

  override fun fromJson(reader: JsonReader): OtherPhoto {
    var fileGuid: String? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             fileGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileGuid",
                 "fileGuid", reader)
        }
        1 -> {
             // A JSON null or an absent "comment" both leave comment null without raising an
             // error.
             comment = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the unknown key's value, including any nested structure, so the
          // loop stays on key boundaries.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only fileGuid is checked here; an object with just a comment fails with missingProperty
    // after it has been fully read.
    return OtherPhoto(
        fileGuid = fileGuid ?: throw Util.missingProperty("fileGuid", "fileGuid", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtherPhoto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileGuid")
    stringAdapter.toJson(writer, value_.fileGuid)
    writer.name("comment")
    // A null comment is still handed to the adapter, so its output follows the writer's handling
    // of nulls.
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
