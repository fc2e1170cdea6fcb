/*
 * Converts DTPParticipantA to and from JSON with Moshi, handing each field to an adapter fetched
 * once in the constructor. fromJson walks the object's keys with selectName against options and
 * collects values into local nullables. It then builds the data class after endObject, throwing
 * for any required field that was null or absent. toJson writes all six keys in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.dtp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.rsa.accident.osago.sdk.internal.data.network.model.ais.DrivingLicense

internal class DTPParticipantAJsonAdapter(moshi: Moshi) : JsonAdapter<DTPParticipantA>() {
  /**
   * Field names in the order selectName returns their index; the when branches below match on
   * these positions, so reordering this list without renumbering the branches would route values
   * to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "drivingLicenseManually", "policy", "vehicleType", "photoVINOrLPId",
      "damagedPartWithNameList")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val drivingLicenseAdapter: JsonAdapter<DrivingLicense> =
      moshi.adapter(DrivingLicense::class.java, emptySet(), "drivingLicenseManually")

  private val dTPPolicyAdapter: JsonAdapter<DTPPolicy> =
      moshi.adapter(DTPPolicy::class.java, emptySet(), "policy")

  /**
   * Separate from stringAdapter so that a JSON null for vehicleType or photoVINOrLPId is kept as
   * null rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "vehicleType")

  /**
   * The list adapter comes from the parameterized type List<DamageInfo>, so each element goes
   * through Moshi's DamageInfo adapter; an empty JSON array is accepted.
   */
  private val listOfDamageInfoAdapter: JsonAdapter<List<DamageInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DamageInfo::class.java),
      emptySet(), "damagedPartWithNameList")

  /**
   * Capacity 37 is the exact length of "GeneratedJsonAdapter(DTPParticipantA)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DTPParticipantA").append(')')
  }

  override fun fromJson(reader: JsonReader): DTPParticipantA {
    // Every field starts null so that absence can be told apart from a value after the loop;
    // required fields are checked once the object is closed.
    var userId: String? = null
    var drivingLicenseManually: DrivingLicense? = null
    var policy: DTPPolicy? = null
    var vehicleType: String? = null
    var photoVINOrLPId: String? = null
    var damagedPartWithNameList: List<DamageInfo>? = null
    // beginObject throws if the next token is not an object, so a JSON array or null here fails
    // before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unknown name unread, so both the name and its value must be
          // skipped to keep the reader aligned; unknown keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull, while a
          // missing key fails later with missingProperty.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
        }
        // Same rule as userId: a JSON null throws unexpectedNull at once, with the reader's path
        // in the message.
        1 -> drivingLicenseManually = drivingLicenseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("drivingLicenseManually", "drivingLicenseManually", reader)

        2 -> policy = dTPPolicyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy",
            "policy", reader)

        // Optional fields accept null and stay null when the key is absent.
        3 -> vehicleType = nullableStringAdapter.fromJson(reader)
        4 -> photoVINOrLPId = nullableStringAdapter.fromJson(reader)
        5 -> damagedPartWithNameList = listOfDamageInfoAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("damagedPartWithNameList", "damagedPartWithNameList",
                reader)

      }
    }
    // endObject runs before the required checks, so a missing field is reported only after the
    // whole object has been consumed.
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its
    // variable.
    return DTPParticipantA(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        drivingLicenseManually = drivingLicenseManually ?: throw
            Util.missingProperty("drivingLicenseManually", "drivingLicenseManually", reader),
        policy = policy ?: throw Util.missingProperty("policy", "policy", reader),
        vehicleType = vehicleType,
        photoVINOrLPId = photoVINOrLPId,
        damagedPartWithNameList = damagedPartWithNameList ?: throw
            Util.missingProperty("damagedPartWithNameList", "damagedPartWithNameList", reader)
    )
  }

  /**
   * Output keys follow the order of options: userId, drivingLicenseManually, policy, vehicleType,
   * photoVINOrLPId, damagedPartWithNameList.
   */
  override fun toJson(writer: JsonWriter, value_: DTPParticipantA?) {
    // A null top-level value is rejected; callers that need null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    // Each value is written by the same adapter that reads it, so any DrivingLicense or DTPPolicy
    // adapter the Moshi instance supplies is used both ways.
    stringAdapter.toJson(writer, value_.userId)
    writer.name("drivingLicenseManually")
    drivingLicenseAdapter.toJson(writer, value_.drivingLicenseManually)
    writer.name("policy")
    dTPPolicyAdapter.toJson(writer, value_.policy)
    // Nullable fields are always written, as a JSON null when empty, so the key is never omitted.
    writer.name("vehicleType")
    nullableStringAdapter.toJson(writer, value_.vehicleType)
    writer.name("photoVINOrLPId")
    nullableStringAdapter.toJson(writer, value_.photoVINOrLPId)
    writer.name("damagedPartWithNameList")
    // The damage list is written even when empty, producing an empty JSON array.
    listOfDamageInfoAdapter.toJson(writer, value_.damagedPartWithNameList)
    writer.endObject()
  }
}
