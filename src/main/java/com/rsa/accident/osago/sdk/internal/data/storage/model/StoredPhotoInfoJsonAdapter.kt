/*
 * Reads and writes StoredPhotoInfo as a JSON object with ten named fields. Each field is routed
 * through a Moshi adapter obtained from ServiceLookup. fromJson fills local variables as names
 * arrive in any order. After the object closes, it checks the four required fields: photoType,
 * photoId, relativePath and id. toJson writes every field in the same fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

internal class StoredPhotoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoredPhotoInfo>() {
  /**
   * The position of each name here is the index that selectName returns. The when branches in
   * fromJson depend on that order, so reordering this list changes which field receives which
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("photoType", "photoId", "relativePath", "owner",
      "specificDetail", "detailName", "detailDescription", "serverGuid", "id", "comment")

  private val photoTypeAdapter: JsonAdapter<PhotoType> = ServiceLookup.getJsonAdapter(moshi, PhotoType::class.java,
      "photoType", "moshi.adapter(PhotoType:\u2026 emptySet(), \"photoType\")")

  /**
   * One non-null String adapter is shared by photoId and relativePath.
   */
  private val stringAdapter: JsonAdapter<String> = ServiceLookup.getJsonAdapter(moshi, String::class.java,
      "photoId", "moshi.adapter(String::cl\u2026tySet(),\n      \"photoId\")")

  private val nullablePhotoOwnerAdapter: JsonAdapter<PhotoOwner?> =
      ServiceLookup.getJsonAdapter(moshi, PhotoOwner::class.java, "owner",
          "moshi.adapter(PhotoOwner\u2026ava, emptySet(), \"owner\")")

  private val nullableSpecificDetailAdapter: JsonAdapter<SpecificDetail?> =
      ServiceLookup.getJsonAdapter(moshi, SpecificDetail::class.java, "specificDetail",
          "moshi.adapter(SpecificDe\u2026ySet(), \"specificDetail\")")

  /**
   * One nullable String adapter is shared by detailName, detailDescription, serverGuid and
   * comment.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = ServiceLookup.getJsonAdapter(moshi, String::class.java,
      "detailName", "moshi.adapter(String::cl\u2026emptySet(), \"detailName\")")

  private val intAdapter: JsonAdapter<Int> = ServiceLookup.getJsonAdapter(moshi, Int::class.java, "id",
      "moshi.adapter(Int::class.java, emptySet(), \"id\")")

  /**
   * The capacity of 37 matches the length of "GeneratedJsonAdapter(StoredPhotoInfo)", which is 21
   * + 15 + 1 characters.
   */
  override fun toString(): String = StringBuilder(37).apply {
    append("GeneratedJsonAdapter(").append("StoredPhotoInfo").append(')')
  }.toString()

  override fun fromJson(reader: JsonReader): StoredPhotoInfo {
    var photoType: PhotoType? = null
    var photoId: String? = null
    var relativePath: String? = null
    var owner: PhotoOwner? = null
    var specificDetail: SpecificDetail? = null
    var detailName: String? = null
    var detailDescription: String? = null
    var serverGuid: String? = null
    // id is held as Int? so that an absent key can be told apart from a real 0.
    var id: Int? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a name appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {

        0 -> {
          photoType = photoTypeAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here, before the rest of the object
          // is read.
          if (photoType == null) {
            throw Util.unexpectedNull("photoType", "photoType", reader)
          }
        }

        1 -> {
          photoId = stringAdapter.fromJson(reader)
          if (photoId == null) {
            throw Util.unexpectedNull("photoId", "photoId", reader)
          }
        }

        2 -> {
          relativePath = stringAdapter.fromJson(reader)
          if (relativePath == null) {
            throw Util.unexpectedNull("relativePath", "relativePath", reader)
          }
        }

        // Optional fields accept both an explicit null and an absent key, and both leave the value
        // null.
        3 -> owner = nullablePhotoOwnerAdapter.fromJson(reader)
        4 -> specificDetail = nullableSpecificDetailAdapter.fromJson(reader)
        5 -> detailName = nullableStringAdapter.fromJson(reader)
        6 -> detailDescription = nullableStringAdapter.fromJson(reader)
        7 -> serverGuid = nullableStringAdapter.fromJson(reader)
        8 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }

        9 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip both the name and its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The presence checks run only after the whole object is consumed, so they report keys that
    // never appeared. Explicit nulls have already been rejected inside the loop.
    reader.endObject()
    if (photoType == null) {
      throw Util.missingProperty("photoType", "photoType", reader)
    }
    if (photoId == null) {
      throw Util.missingProperty("photoId", "photoId", reader)
    }
    if (relativePath == null) {
      throw Util.missingProperty("relativePath", "relativePath", reader)
    }
    // If all required fields are present, the result is built. For example,
    // {"photoType":…,"photoId":"a","relativePath":"p","id":3} yields a record whose other six
    // fields are null.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else {
      return StoredPhotoInfo(photoType, photoId, relativePath, owner, specificDetail,
          detailName, detailDescription, serverGuid, id, comment)
    }
  }

  override fun toJson(writer: JsonWriter, value: StoredPhotoInfo?) {
    // A null top-level value is rejected, so callers that need null support must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photoType")
    photoTypeAdapter.toJson(writer, value.photoType)
    writer.name("photoId")
    stringAdapter.toJson(writer, value.photoId)
    writer.name("relativePath")
    stringAdapter.toJson(writer, value.relativePath)
    writer.name("owner")
    // Null optional values are passed to their nullable adapters, and the writer's settings decide
    // how they are emitted.
    nullablePhotoOwnerAdapter.toJson(writer, value.owner)
    writer.name("specificDetail")
    nullableSpecificDetailAdapter.toJson(writer, value.specificDetail)
    writer.name("detailName")
    nullableStringAdapter.toJson(writer, value.detailName)
    writer.name("detailDescription")
    nullableStringAdapter.toJson(writer, value.detailDescription)
    writer.name("serverGuid")
    nullableStringAdapter.toJson(writer, value.serverGuid)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.endObject()
  }
}
