/*
 * Converts CurrentDraftContentModel to and from JSON by handing each field to a child adapter
 * fetched from the Moshi instance at construction. fromJson matches each name against a fixed
 * option table and stores the decoded value in a local. The model is built only after the whole
 * object is read, so a required field that never appears fails at the end rather than mid-stream.
 * toJson writes every field's name and then its value, always in the same order.
 */
package com.rsa.accident.osago.sdk.publicclasses.model.currentdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.publicclasses.OtherParams
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType

class CurrentDraftContentModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CurrentDraftContentModel>() {
  /**
   * The option indices 0 to 5 are the branch numbers in fromJson's when. Reordering these names
   * without changing the branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("role", "noticeInfo", "witnesses", "tsA", "tsB",
      "otherPhotos")

  private val nullableParticipantTypeAdapter: JsonAdapter<ParticipantType?> = moshi.adapter(ParticipantType::class.java,
      emptySet(), "role")

  private val noticeInfoAdapter: JsonAdapter<NoticeInfo> = moshi.adapter(NoticeInfo::class.java,
      emptySet(), "noticeInfo")

  /**
   * Types.newParameterizedType builds the runtime List<FullWitness> type so Moshi can supply a
   * list adapter for it.
   */
  private val listOfNullableFullWitnessAdapter: JsonAdapter<List<FullWitness?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FullWitness::class.java), emptySet(),
      "witnesses")

  /**
   * One ParticipantInfo adapter serves both tsA and tsB, though it is looked up under the name tsA
   * only.
   */
  private val participantInfoAdapter: JsonAdapter<ParticipantInfo> =
      moshi.adapter(ParticipantInfo::class.java, emptySet(), "tsA")

  private val listOfOtherParamsAdapter: JsonAdapter<List<OtherParams>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OtherParams::class.java), emptySet(),
      "otherPhotos")

  /**
   * 46 is the exact length of the result: 21 characters for the prefix, 24 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CurrentDraftContentModel").append(')') }

  override fun fromJson(reader: JsonReader): CurrentDraftContentModel {
    // Every local starts as null so that fields missing from the JSON can be detected after the
    // loop. For role, null simply means it was absent or an explicit JSON null.
    var role: ParticipantType? = null
    var noticeInfo: NoticeInfo? = null
    var witnesses: List<FullWitness?>? = null
    var tsA: ParticipantInfo? = null
    var tsB: ParticipantInfo? = null
    var otherPhotos: List<OtherParams>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If the same key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> role = nullableParticipantTypeAdapter.fromJson(reader)
        // An explicit JSON null for a required field throws here straight away, reporting the
        // property name, the JSON name and the reader's path.
        1 -> noticeInfo = noticeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noticeInfo",
            "noticeInfo", reader)
        2 -> witnesses = listOfNullableFullWitnessAdapter.fromJson(reader) ?: throw Util.unexpectedNull("witnesses",
            "witnesses", reader)
        3 -> tsA = participantInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tsA", "tsA",
            reader)
        4 -> tsB = participantInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tsB", "tsB",
            reader)
        5 -> otherPhotos = listOfOtherParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otherPhotos",
            "otherPhotos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that never appeared are only caught here. For example, an object with
    // noticeInfo, witnesses, tsA and tsB but no otherPhotos gets this far and then throws
    // missingProperty for otherPhotos.
    return CurrentDraftContentModel(
        role = role,
        noticeInfo = noticeInfo ?: throw Util.missingProperty("noticeInfo", "noticeInfo", reader),
        witnesses = witnesses ?: throw Util.missingProperty("witnesses", "witnesses", reader),
        tsA = tsA ?: throw Util.missingProperty("tsA", "tsA", reader),
        tsB = tsB ?: throw Util.missingProperty("tsB", "tsB", reader),
        otherPhotos = otherPhotos ?: throw Util.missingProperty("otherPhotos", "otherPhotos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CurrentDraftContentModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("role")
    nullableParticipantTypeAdapter.toJson(writer, value_.role)
    writer.name("noticeInfo")
    noticeInfoAdapter.toJson(writer, value_.noticeInfo)
    writer.name("witnesses")
    listOfNullableFullWitnessAdapter.toJson(writer, value_.witnesses)
    writer.name("tsA")
    participantInfoAdapter.toJson(writer, value_.tsA)
    writer.name("tsB")
    participantInfoAdapter.toJson(writer, value_.tsB)
    writer.name("otherPhotos")
    listOfOtherParamsAdapter.toJson(writer, value_.otherPhotos)
    writer.endObject()
  }
}
