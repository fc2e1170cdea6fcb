/*
 * Converts DraftContentModel to and from JSON by handing each nested object to an adapter obtained
 * from the Moshi instance. The options table maps the keys noticeInfo, tsA and tsB to indexes 0 to
 * 2, and unknown keys are skipped. Output always lists the three keys in that order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.draft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DraftContentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftContentModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("noticeInfo", "tsA", "tsB")

  private val nullableNoticeInfoAdapter: JsonAdapter<NoticeInfo?> =
      moshi.adapter(NoticeInfo::class.java, emptySet(), "noticeInfo")

  /**
   * One ParticipantInfo adapter serves both tsA and tsB, since both properties share the same
   * type.
   */
  private val nullableParticipantInfoAdapter: JsonAdapter<ParticipantInfo?> =
      moshi.adapter(ParticipantInfo::class.java, emptySet(), "tsA")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DraftContentModel").append(')') }

  /**
   * Missing keys leave the matching property null. For example, input holding only a tsB object
   * sets tsB, while tsA and noticeInfo stay null.
   */
  override fun fromJson(reader: JsonReader): DraftContentModel {
    var noticeInfo: NoticeInfo? = null
    var tsA: ParticipantInfo? = null
    var tsB: ParticipantInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> noticeInfo = nullableNoticeInfoAdapter.fromJson(reader)
        1 -> tsA = nullableParticipantInfoAdapter.fromJson(reader)
        2 -> tsB = nullableParticipantInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DraftContentModel(
        noticeInfo = noticeInfo,
        tsA = tsA,
        tsB = tsB
    )
  }

  /**
   * Passing null throws NullPointerException rather than writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DraftContentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noticeInfo")
    nullableNoticeInfoAdapter.toJson(writer, value_.noticeInfo)
    writer.name("tsA")
    nullableParticipantInfoAdapter.toJson(writer, value_.tsA)
    writer.name("tsB")
    nullableParticipantInfoAdapter.toJson(writer, value_.tsB)
    writer.endObject()
  }
}
