/*
 * Converts RegisterUserRequest to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson collects each known field into a local variable while it walks the object. It
 * then checks that the four non-null fields were present before it builds the request. toJson
 * writes all eight fields in a fixed order. The options table, the sub-adapters for strings and
 * EsiaUserData, and the JSON names used in both directions must stay in step, because selectName
 * returns positions in that table.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class RegisterUserRequest(
 *   val guid: String,
 *   val secureGuid: String,
 *   val deviceModel: String?,
 *   val deviceOSVersion: String?,
 *   val deviceBuild: String?,
 *   val osType: String?,
 *   val esiaSubjId: String,
 *   val esiaUserData: EsiaUserData
 * )
 * ```
 */
internal class RegisterUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterUserRequest>() {
  /**
   * Order matters here: selectName returns the index of the matched name, and the branches 0
   * through 7 in fromJson depend on it. The property secureGuid is read and written under the
   * lowercase name "secureguid".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guid", "secureguid",
      "deviceModel", "deviceOSVersion", "deviceBuild", "osType", "esiaSubjId", "esiaUserData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "deviceModel")

  private val esiaUserDataAdapter: JsonAdapter<EsiaUserData> =
      moshi.adapter(EsiaUserData::class.java, emptySet(), "esiaUserData")

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(RegisterUserRequest)": 21 + 19 +
   * 1.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("RegisterUserRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegisterUserRequest {
    // Locals start as null, so after the loop a null means the key never appeared. A repeated key
    // simply overwrites the earlier value.
    var guid: String? = null
    var secureGuid: String? = null
    var deviceModel: String? = null
    var deviceOSVersion: String? = null
    var deviceBuild: String? = null
    var osType: String? = null
    var esiaSubjId: String? = null
    var esiaUserData: EsiaUserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          guid = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails here with unexpectedNull. This is a
          // different error from the missingProperty error raised after the loop when the key is
          // absent.
          if (guid == null) {
            throw Util.unexpectedNull("guid", "guid", reader)
          }
        }

        1 -> {
          secureGuid = stringAdapter.fromJson(reader)
          if (secureGuid == null) {
            throw Util.unexpectedNull("secureGuid", "secureguid", reader)
          }
        }

        // The four device fields accept a null value or a missing key, and in either case stay
        // null in the result.
        2 -> deviceModel = nullableStringAdapter.fromJson(reader)
        3 -> deviceOSVersion = nullableStringAdapter.fromJson(reader)
        4 -> deviceBuild = nullableStringAdapter.fromJson(reader)
        5 -> osType = nullableStringAdapter.fromJson(reader)
        6 -> {
          esiaSubjId = stringAdapter.fromJson(reader)
          if (esiaSubjId == null) {
            throw Util.unexpectedNull("esiaSubjId", "esiaSubjId", reader)
          }
        }

        7 -> {
          esiaUserData = esiaUserDataAdapter.fromJson(reader)
          if (esiaUserData == null) {
            throw Util.unexpectedNull("esiaUserData", "esiaUserData", reader)
          }
        }

        -1 -> {
          // An unknown key gives -1. Both its name and its value must be consumed, or the reader
          // would be left in the middle of that field.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields guid, secureGuid, esiaSubjId and esiaUserData are checked in this order.
    // If several are missing, only the first one in this order is reported.
    if (guid == null) {
      throw Util.missingProperty("guid", "guid", reader)
    }
    if (secureGuid == null) {
      throw Util.missingProperty("secureGuid", "secureguid", reader)
    }
    if (esiaSubjId == null) {
      throw Util.missingProperty("esiaSubjId", "esiaSubjId", reader)
    }
    if (esiaUserData == null) {
      throw Util.missingProperty("esiaUserData", "esiaUserData", reader)
    }
    return RegisterUserRequest(
        guid = guid,
        secureGuid = secureGuid,
        deviceModel = deviceModel,
        deviceOSVersion = deviceOSVersion,
        deviceBuild = deviceBuild,
        osType = osType,
        esiaSubjId = esiaSubjId,
        esiaUserData = esiaUserData
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisterUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("secureguid")
    stringAdapter.toJson(writer, value_.secureGuid)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value_.deviceModel)
    writer.name("deviceOSVersion")
    nullableStringAdapter.toJson(writer, value_.deviceOSVersion)
    writer.name("deviceBuild")
    nullableStringAdapter.toJson(writer, value_.deviceBuild)
    writer.name("osType")
    nullableStringAdapter.toJson(writer, value_.osType)
    writer.name("esiaSubjId")
    stringAdapter.toJson(writer, value_.esiaSubjId)
    writer.name("esiaUserData")
    esiaUserDataAdapter.toJson(writer, value_.esiaUserData)
    writer.endObject()
  }
}
