package com.rsa.accident.osago.sdk.internal.data.storage.model

import com.rsa.accident.osago.sdk.internal.domain.model.PhotoType
import com.rsa.accident.osago.sdk.internal.JsonAdapter
import com.rsa.accident.osago.sdk.internal.JsonErrors
import com.rsa.accident.osago.sdk.internal.JsonReader
import com.rsa.accident.osago.sdk.internal.JsonWriter
import com.rsa.accident.osago.sdk.internal.Moshi
import com.rsa.accident.osago.sdk.internal.ServiceLookup
import com.rsa.accident.osago.sdk.publicclasses.PhotoOwner
import com.rsa.accident.osago.sdk.publicclasses.references.SpecificDetail

internal class StoredPhotoInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoredPhotoInfo>() {
  /**
   * Option indexes 0 to 9 follow this name order and must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.a("photoType", "photoId", "relativePath", "owner",
      "specificDetail", "detailName", "detailDescription", "serverGuid", "id", "comment")

  private val photoTypeAdapter: JsonAdapter<PhotoType> = ServiceLookup.a(moshi, PhotoType::class.java,
      "photoType", "moshi.adapter(PhotoType:\u2026 emptySet(), \"photoType\")")

  /**
   * Non-null String adapter shared by photoId and relativePath.
   */
  private val stringAdapter: JsonAdapter<String> = ServiceLookup.a(moshi, String::class.java,
      "photoId", "moshi.adapter(String::cl\u2026tySet(),\n      \"photoId\")")

  private val nullablePhotoOwnerAdapter: JsonAdapter<PhotoOwner?> =
      ServiceLookup.a(moshi, PhotoOwner::class.java, "owner",
          "moshi.adapter(PhotoOwner\u2026ava, emptySet(), \"owner\")")

  private val nullableSpecificDetailAdapter: JsonAdapter<SpecificDetail?> =
      ServiceLookup.a(moshi, SpecificDetail::class.java, "specificDetail",
          "moshi.adapter(SpecificDe\u2026ySet(), \"specificDetail\")")

  /**
   * One nullable String adapter serves detailName, detailDescription, serverGuid and comment.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = ServiceLookup.a(moshi, String::class.java,
      "detailName", "moshi.adapter(String::cl\u2026emptySet(), \"detailName\")")

  private val intAdapter: JsonAdapter<Int> = ServiceLookup.a(moshi, Int::class.java, "id",
      "moshi.adapter(Int::class.java, emptySet(), \"id\")")

  override fun toString(): String = StringBuilder(37).apply {
    append("GeneratedJsonAdapter(").append("StoredPhotoInfo").append(')')
  }.toString()

  /**
   * Reads one JSON object; photoType, photoId, relativePath and id are required, the rest default
   * to null.
   */
  override fun fromJson(reader: JsonReader): StoredPhotoInfo {
    var photoType: PhotoType? = null
    var photoId: String? = null
    var relativePath: String? = null
    var owner: PhotoOwner? = null
    var specificDetail: SpecificDetail? = null
    var detailName: String? = null
    var detailDescription: String? = null
    var serverGuid: String? = null
    var id: Int? = null
    var comment: String? = null
    reader.g()
    while (reader.q()) {
      when (reader.a(options)) {

        0 -> {
          photoType = photoTypeAdapter.fromJson(reader)
          // A present but null value for a required field fails right away, before the object
          // ends.
          if (photoType == null) {
            throw JsonErrors.b("photoType", "photoType", reader)
          }
        }

        1 -> {
          photoId = stringAdapter.fromJson(reader)
          if (photoId == null) {
            throw JsonErrors.b("photoId", "photoId", reader)
          }
        }

        2 -> {
          relativePath = stringAdapter.fromJson(reader)
          if (relativePath == null) {
            throw JsonErrors.b("relativePath", "relativePath", reader)
          }
        }

        // Nullable fields need no check: a missing or null value leaves them null.
        3 -> owner = nullablePhotoOwnerAdapter.fromJson(reader)
        4 -> specificDetail = nullableSpecificDetailAdapter.fromJson(reader)
        5 -> detailName = nullableStringAdapter.fromJson(reader)
        6 -> detailDescription = nullableStringAdapter.fromJson(reader)
        7 -> serverGuid = nullableStringAdapter.fromJson(reader)
        8 -> {
          id = intAdapter.fromJson(reader)
          if (id == null) {
            throw JsonErrors.b("id", "id", reader)
          }
        }

        9 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip both the name and its value.
          reader.A()
          reader.B()
        }
      }
    }
    // The object must be closed before the required checks, so the reader sits past it when an
    // error is thrown.
    reader.o()
    // Required fields absent from the object are reported only after the whole object is read.
    if (photoType == null) {
      throw JsonErrors.a("photoType", "photoType", reader)
    }
    if (photoId == null) {
      throw JsonErrors.a("photoId", "photoId", reader)
    }
    if (relativePath == null) {
      throw JsonErrors.a("relativePath", "relativePath", reader)
    }
    if (id == null) {
      throw JsonErrors.a("id", "id", reader)
    } else {
      return StoredPhotoInfo(photoType, photoId, relativePath, owner, specificDetail,
          detailName, detailDescription, serverGuid, id, comment)
    }
  }

  override fun toJson(writer: JsonWriter, value: StoredPhotoInfo?) {
    // A null value is refused; nulls must be handled by a wrapping adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, nulls included, in the same order as the option list.
    writer.g()
    writer.a("photoType")
    photoTypeAdapter.toJson(writer, value.photoType)
    writer.a("photoId")
    stringAdapter.toJson(writer, value.photoId)
    writer.a("relativePath")
    stringAdapter.toJson(writer, value.relativePath)
    writer.a("owner")
    nullablePhotoOwnerAdapter.toJson(writer, value.owner)
    writer.a("specificDetail")
    nullableSpecificDetailAdapter.toJson(writer, value.specificDetail)
    writer.a("detailName")
    nullableStringAdapter.toJson(writer, value.detailName)
    writer.a("detailDescription")
    nullableStringAdapter.toJson(writer, value.detailDescription)
    writer.a("serverGuid")
    nullableStringAdapter.toJson(writer, value.serverGuid)
    writer.a("id")
    intAdapter.toJson(writer, value.id)
    writer.a("comment")
    nullableStringAdapter.toJson(writer, value.comment)
    writer.p()
  }
}
