/*
 * Maps LocalPhotoInfo to and from a JSON object with eight keys, reusing one Moshi adapter per
 * distinct field type: the non-null string adapter serves both photoId and relativePath, and the
 * nullable one serves serverGuid and comment. fromJson buffers each field in a nullable local
 * while reading keys in any order, then builds the object once the JSON object is closed.
 * photoType, photoId, relativePath and id are required and fail on null or absence, while owner,
 * detail, serverGuid and comment stay null when missing. toJson writes all eight keys in
 * declaration order.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType

internal class LocalPhotoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocalPhotoInfo>() {
  /**
   * Positions here are the branch numbers in fromJson, from 0 for photoType to 7 for comment;
   * reordering one side without the other would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "photoType", "photoId", "relativePath", "owner", "detail", "serverGuid", "id", "comment"
      )

  private val photoTypeAdapter: JsonAdapter<PhotoType> =
      moshi.adapter(PhotoType::class.java, emptySet(), "photoType")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "photoId")

  private val nullablePhotoOwnerAdapter: JsonAdapter<PhotoOwner?> =
      moshi.adapter(PhotoOwner::class.java, emptySet(), "owner")

  private val nullableDetailTypeAdapter: JsonAdapter<DetailType?> =
      moshi.adapter(DetailType::class.java, emptySet(), "detail")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "serverGuid")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("LocalPhotoInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): LocalPhotoInfo {
    reader.beginObject()
    var photoType: PhotoType? = null
    var photoId: String? = null
    var relativePath: String? = null
    var owner: PhotoOwner? = null
    var detail: DetailType? = null
    var serverGuid: String? = null
    // Held as Int? so that a missing id can be told apart from a real 0.
    var id: Int? = null
    var comment: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> photoType =
            photoTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "photoType", "photoType", reader
            )
        1 -> photoId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoId", "photoId", reader)
        2 ->
            relativePath =
                stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("relativePath", "relativePath", reader)
        // Nullable fields need no check: a JSON null and an absent key both leave the value null.
        3 -> owner = nullablePhotoOwnerAdapter.fromJson(reader)
        4 -> detail = nullableDetailTypeAdapter.fromJson(reader)
        5 -> serverGuid = nullableStringAdapter.fromJson(reader)
        6 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        7 -> comment = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required values are checked in constructor-argument order, so when several are missing the
    // error names photoType first.
    return LocalPhotoInfo(
        photoType ?: throw Util.missingProperty("photoType", "photoType", reader),
        photoId ?: throw Util.missingProperty("photoId", "photoId", reader),
        relativePath ?: throw Util.missingProperty("relativePath", "relativePath", reader),
        owner,
        detail,
        serverGuid,
        id ?: throw Util.missingProperty("id", "id", reader),
        comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocalPhotoInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoType")
    photoTypeAdapter.toJson(writer, value_.photoType)
    writer.name("photoId")
    stringAdapter.toJson(writer, value_.photoId)
    writer.name("relativePath")
    stringAdapter.toJson(writer, value_.relativePath)
    // Whether a null owner, detail, serverGuid or comment appears as an explicit null depends on
    // the writer's serializeNulls setting.
    writer.name("owner")
    nullablePhotoOwnerAdapter.toJson(writer, value_.owner)
    writer.name("detail")
    nullableDetailTypeAdapter.toJson(writer, value_.detail)
    writer.name("serverGuid")
    nullableStringAdapter.toJson(writer, value_.serverGuid)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
