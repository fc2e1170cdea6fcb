/*
 * Reads and writes DamageParams as a JSON object with owner and detail fields, passing each field
 * to the Moshi adapter for its type. fromJson gathers the fields in any order into nullable locals
 * and skips unknown names. It builds the object only once the whole JSON object has been consumed.
 * toJson always writes owner and then detail.
 */
package com.rsa.accident.osago.sdk.publicclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.references.DetailType

class DamageParamsJsonAdapter(moshi: Moshi) : JsonAdapter<DamageParams>() {
  /**
   * selectName returns each name's index in this list, so owner is 0 and detail is 1, which must
   * match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("owner",
      "detail")

  private val photoOwnerAdapter: JsonAdapter<PhotoOwner> =
      moshi.adapter(PhotoOwner::class.java, emptySet(), "owner")

  private val detailTypeAdapter: JsonAdapter<DetailType> =
      moshi.adapter(DetailType::class.java, emptySet(), "detail")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DamageParams").append(')') }

  override fun fromJson(reader: JsonReader): DamageParams {
    var owner: PhotoOwner? = null
    var detail: DetailType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws at once, rather than leaving the field unset.
        // If a key repeats, the last value wins.
        0 -> owner = photoOwnerAdapter.fromJson(reader) ?: throw
            unexpectedNull("owner", "owner", reader)
        1 -> detail = detailTypeAdapter.fromJson(reader) ?: throw
            unexpectedNull("detail", "detail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that was never present throws here, after endObject, naming the missing property.
    return DamageParams(
        owner = owner ?: throw missingProperty("owner", "owner",
            reader),
        detail = detail ?: throw missingProperty("detail", "detail",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DamageParams?) {
    // A null value is rejected; callers that need null support must wrap this adapter in
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("owner")
    photoOwnerAdapter.toJson(writer, value_.owner)
    writer.name("detail")
    detailTypeAdapter.toJson(writer, value_.detail)
    writer.endObject()
  }
}
