/*
 * Reads and writes EsiaUserData as a JSON object through Moshi, mapping thirteen JSON keys whose
 * spelling differs in places from the Kotlin properties (for example "lastname" for lastName,
 * "vehiclesESIA" for vehicles). The constructor fetches one delegate adapter per value type from
 * the given Moshi instance, and both directions reuse them. fromJson gathers values into locals
 * while scanning keys and builds the object only after the closing brace. toJson writes all
 * thirteen keys in the same order as the options table. Only lastname, firstName and passportESIA
 * are required.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.rsa.accident.osago.sdk.internal.data.moshi.DateQualifier
import java.util.Date

public class EsiaUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<EsiaUserData>() {
  /**
   * The position of each name here is the index that selectName returns and that fromJson matches
   * on, so "birthdate" is case 3; reordering this list means renumbering those cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lastname", "firstName",
      "middleName", "birthdate", "phoneNumber", "phoneNumberVrfStu", "email", "emailVrfStu",
      "addressPLV", "addressPRG", "drivingLicenseESIA", "vehiclesESIA", "passportESIA")

  /**
   * Shared by the two required string fields; the last argument only labels errors raised while
   * looking the adapter up.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lastName")

  /**
   * One nullable instance serves every optional string field: middle name, phone, email and both
   * verification statuses.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "middleName")

  /**
   * DateQualifier selects the qualified Date adapter registered on the Moshi instance, which
   * decides the date text format.
   */
  private val nullableDateAtDateQualifierAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, setOf(DateQualifier()), "birthDate")

  private val nullableAddressEsiaAdapter: JsonAdapter<AddressEsia?> =
      moshi.adapter(AddressEsia::class.java, emptySet(), "addressPLV")

  private val nullableDrivingLicenseAdapter: JsonAdapter<DrivingLicense?> =
      moshi.adapter(DrivingLicense::class.java, emptySet(), "drivingLicense")

  private val nullableListOfVehicleEsiaAdapter: JsonAdapter<List<VehicleEsia>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleEsia::class.java),
      emptySet(), "vehicles")

  /**
   * Declared non-null, so a JSON null under passportESIA fails in fromJson instead of producing an
   * object.
   */
  private val passportEsiaAdapter: JsonAdapter<PassportEsia> =
      moshi.adapter(PassportEsia::class.java, emptySet(), "passportESIA")

  /**
   * A capacity of 34 is exactly the length of "GeneratedJsonAdapter(EsiaUserData)".
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EsiaUserData").append(')') }

  /**
   * Every local starts as null, so an absent optional key leaves its property null, and a repeated
   * key keeps the last value read.
   */
  public override fun fromJson(reader: JsonReader): EsiaUserData {
    var lastName: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var birthDate: Date? = null
    var phoneNumber: String? = null
    var phoneNumberVerified: String? = null
    var email: String? = null
    var emailVerified: String? = null
    var addressPLV: AddressEsia? = null
    var addressPRG: AddressEsia? = null
    var drivingLicense: DrivingLicense? = null
    var vehicles: List<VehicleEsia>? = null
    var passportESIA: PassportEsia? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is exact and case-sensitive, so a payload spelling the key "lastName" falls into
      // the -1 case, is skipped, and then fails the required check below.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once with unexpectedNull, which is reported differently
        // from a key that never appears.
        0 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastname", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstName", reader)
        2 -> middleName = nullableStringAdapter.fromJson(reader)
        3 -> birthDate = nullableDateAtDateQualifierAdapter.fromJson(reader)
        4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        5 -> phoneNumberVerified = nullableStringAdapter.fromJson(reader)
        6 -> email = nullableStringAdapter.fromJson(reader)
        7 -> emailVerified = nullableStringAdapter.fromJson(reader)
        8 -> addressPLV = nullableAddressEsiaAdapter.fromJson(reader)
        9 -> addressPRG = nullableAddressEsiaAdapter.fromJson(reader)
        10 -> drivingLicense = nullableDrivingLicenseAdapter.fromJson(reader)
        11 -> vehicles = nullableListOfVehicleEsiaAdapter.fromJson(reader)
        12 -> passportESIA = passportEsiaAdapter.fromJson(reader) ?: throw unexpectedNull(
            "passportESIA", "passportESIA", reader)
        -1 -> {
          // Both the name and its whole value must be consumed so that the next hasNext call
          // starts at the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object is read, and missingProperty
    // reports both the Kotlin name and the JSON key.
    return EsiaUserData(
        lastName = lastName ?: throw missingProperty("lastName", "lastname", reader),
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        middleName = middleName,
        birthDate = birthDate,
        phoneNumber = phoneNumber,
        phoneNumberVerified = phoneNumberVerified,
        email = email,
        emailVerified = emailVerified,
        addressPLV = addressPLV,
        addressPRG = addressPRG,
        drivingLicense = drivingLicense,
        vehicles = vehicles,
        passportESIA = passportESIA ?: throw missingProperty("passportESIA", "passportESIA",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EsiaUserData?) {
    if (value_ == null) {
      // A nullable wrapper from nullSafe() writes JSON null itself, so this adapter only ever sees
      // non-null values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional properties are written even when null, and the writer's serializeNulls setting
    // decides whether those pairs appear in the output.
    writer.name("lastname")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("birthdate")
    nullableDateAtDateQualifierAdapter.toJson(writer, value_.birthDate)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("phoneNumberVrfStu")
    nullableStringAdapter.toJson(writer, value_.phoneNumberVerified)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("emailVrfStu")
    nullableStringAdapter.toJson(writer, value_.emailVerified)
    writer.name("addressPLV")
    nullableAddressEsiaAdapter.toJson(writer, value_.addressPLV)
    writer.name("addressPRG")
    nullableAddressEsiaAdapter.toJson(writer, value_.addressPRG)
    writer.name("drivingLicenseESIA")
    nullableDrivingLicenseAdapter.toJson(writer, value_.drivingLicense)
    writer.name("vehiclesESIA")
    nullableListOfVehicleEsiaAdapter.toJson(writer, value_.vehicles)
    writer.name("passportESIA")
    passportEsiaAdapter.toJson(writer, value_.passportESIA)
    writer.endObject()
  }
}
