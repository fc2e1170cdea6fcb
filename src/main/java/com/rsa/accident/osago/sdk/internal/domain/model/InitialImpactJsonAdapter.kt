/*
 * Converts InitialImpact to and from a JSON object with the keys participantType and schemeType,
 * handing each value to a Moshi adapter obtained once in the constructor. fromJson buffers both
 * values in locals while scanning keys in any order, and builds InitialImpact only after the
 * object closes, so a null or absent key ends in a JsonDataException. toJson writes both keys in
 * fixed order and rejects a null InitialImpact.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.rsa.accident.osago.sdk.publicclasses.ParticipantType
import com.rsa.accident.osago.sdk.publicclasses.references.FirstBumpSchemeType

/**
 * Автоматически создать код JSON адаптера.
 */
class InitialImpactJsonAdapter(moshi: Moshi) : JsonAdapter<InitialImpact>() {
  /**
   * Index order here drives the branches in fromJson: 0 is participantType, 1 is schemeType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("participantType", "schemeType")

  private val participantTypeAdapter: JsonAdapter<ParticipantType> =
      moshi.adapter(ParticipantType::class.java, emptySet(), "participantType")

  private val firstBumpSchemeTypeAdapter: JsonAdapter<FirstBumpSchemeType> =
      moshi.adapter(FirstBumpSchemeType::class.java, emptySet(), "schemeType")

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("InitialImpact").append(')')
  }

  override fun fromJson(reader: JsonReader): InitialImpact {
    reader.beginObject()
    var participantType: ParticipantType? = null
    var schemeType: FirstBumpSchemeType? = null
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, so skipName and skipValue are
      // both needed to pass that pair; a repeated known key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> participantType =
            participantTypeAdapter.fromJson(
                reader
            ) ?: throw Util.unexpectedNull("participantType", "participantType", reader)
        1 ->
            schemeType =
                firstBumpSchemeTypeAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("schemeType", "schemeType", reader)
      }
    }
    reader.endObject()
    return InitialImpact(
        participantType
            ?: throw Util.missingProperty("participantType", "participantType", reader),
        schemeType ?: throw Util.missingProperty("schemeType", "schemeType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InitialImpact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("participantType")
    participantTypeAdapter.toJson(writer, value_.participantType)
    writer.name("schemeType")
    firstBumpSchemeTypeAdapter.toJson(writer, value_.schemeType)
    writer.endObject()
  }
}
