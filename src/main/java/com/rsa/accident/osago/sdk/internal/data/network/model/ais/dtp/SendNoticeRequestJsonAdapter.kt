/*
 * Reads and writes SendNoticeRequest as a JSON object through Moshi, using one sub-adapter per
 * field type that is fetched once from the Moshi instance at construction. fromJson collects
 * values into local nullable variables in whatever order the keys arrive. It builds the request
 * only after the object closes, so a missing required key fails at that point. toJson writes all
 * eight keys in a fixed order, nullable ones included.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SendNoticeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendNoticeRequest>() {
  /**
   * The position of each key here is the index selectName returns, so it must match the when
   * branches in fromJson: guid is 0 and noticeOrderId is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "secureguid", "dtpInfo",
      "witnessInfo", "participant1", "participant2", "otherPhotos", "noticeOrderId")

  /**
   * One String adapter serves both guid and secureguid; the last argument only names the field in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  private val dTPInfoAdapter: JsonAdapter<DTPInfo> = moshi.adapter(DTPInfo::class.java, emptySet(),
      "dtpInfo")

  private val nullableDTPWitnessInfoAdapter: JsonAdapter<DTPWitnessInfo?> =
      moshi.adapter(DTPWitnessInfo::class.java, emptySet(), "witnessInfo")

  private val participant1Adapter: JsonAdapter<DTPParticipantA> =
      moshi.adapter(DTPParticipantA::class.java, emptySet(), "participant1")

  private val nullableDTPParticipantBAdapter: JsonAdapter<DTPParticipantB?> =
      moshi.adapter(DTPParticipantB::class.java, emptySet(), "participant2")

  private val listOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
      MutableMap::class.java, String::class.java, String::class.java)), emptySet(), "otherPhotos")

  /**
   * Same String type as stringAdapter, but fromJson keeps its null results instead of rejecting
   * them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "noticeOrderId")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SendNoticeRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SendNoticeRequest {
    var guid: String? = null
    var secureguid: String? = null
    var dtpInfo: DTPInfo? = null
    var witnessInfo: DTPWitnessInfo? = null
    var participant1: DTPParticipantA? = null
    var participant2: DTPParticipantB? = null
    var otherPhotos: List<Map<String, String>>? = null
    var noticeOrderId: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A key not in options gives -1, and both its name and value are skipped, so extra
          // fields in the input do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field throws here, separately from the
          // missing-key check after the loop.
          guid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guid", "guid",
              reader)
        }
        1 -> {
          secureguid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secureguid",
              "secureguid", reader)
        }
        2 -> dtpInfo = dTPInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dtpInfo",
            "dtpInfo", reader)
        3 -> witnessInfo = nullableDTPWitnessInfoAdapter.fromJson(reader)
        4 -> participant1 = participant1Adapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "participant1", "participant1", reader)
        5 -> participant2 = nullableDTPParticipantBAdapter.fromJson(reader)
        6 -> otherPhotos = listOfMapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otherPhotos", "otherPhotos", reader)
        7 -> noticeOrderId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required variable still null here means its key never appeared; for example, input with
    // no dtpInfo key throws missingProperty for dtpInfo.
    return SendNoticeRequest(
        guid = guid ?: throw Util.missingProperty("guid", "guid", reader),
        secureguid = secureguid ?: throw Util.missingProperty("secureguid", "secureguid", reader),
        dtpInfo = dtpInfo ?: throw Util.missingProperty("dtpInfo", "dtpInfo", reader),
        witnessInfo = witnessInfo,
        participant1 = participant1 ?: throw Util.missingProperty("participant1", "participant1",
            reader),
        participant2 = participant2,
        otherPhotos = otherPhotos ?: throw Util.missingProperty("otherPhotos", "otherPhotos",
            reader),
        noticeOrderId = noticeOrderId
    )
  }

  override fun toJson(writer: JsonWriter, value_: SendNoticeRequest?) {
    if (value_ == null) {
      // A null request cannot be written directly; callers wrap this adapter with nullSafe() to
      // emit a JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("secureguid")
    stringAdapter.toJson(writer, value_.secureguid)
    writer.name("dtpInfo")
    dTPInfoAdapter.toJson(writer, value_.dtpInfo)
    writer.name("witnessInfo")
    // A null witnessInfo still gets its name written first; whether it appears as null or is
    // dropped depends on the writer's serializeNulls setting.
    nullableDTPWitnessInfoAdapter.toJson(writer, value_.witnessInfo)
    writer.name("participant1")
    participant1Adapter.toJson(writer, value_.participant1)
    writer.name("participant2")
    nullableDTPParticipantBAdapter.toJson(writer, value_.participant2)
    writer.name("otherPhotos")
    listOfMapOfStringStringAdapter.toJson(writer, value_.otherPhotos)
    writer.name("noticeOrderId")
    nullableStringAdapter.toJson(writer, value_.noticeOrderId)
    writer.endObject()
  }
}
