/*
 * Converts AddressEsia to and from JSON. fromJson collects the sixteen keys into locals by the
 * index that selectName returns from options and builds the object only after endObject, so the
 * order of keys in the input does not matter. addressStr is the one required field. An explicit
 * JSON null for it fails while the reader is on that value, and a missing key fails when the
 * object is built. toJson writes all sixteen keys in a fixed order and writes null for any
 * optional part that is absent.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddressEsiaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressEsia>() {

  /**
   * Index order here must stay in step with the numbered branches in fromJson: zipCode is 0,
   * addressStr is 2 and street is 15.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "zipCode",
    "countryId",
    "addressStr",
    "building",
    "frame",
    "house",
    "flat",
    "fiasCode",
    "region",
    "city",
    "district",
    "area",
    "settlement",
    "additionArea",
    "additionAreaStreet",
    "street",
  )

  /**
   * This one nullable adapter serves all fifteen optional fields and yields null for a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "zipCode",
  )

  /**
   * It is typed as non-null, but fromJson can still get null from it, and the branch for index 2
   * checks for that.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "addressStr",
  )

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("AddressEsia").append(')')
  }

  override fun fromJson(reader: JsonReader): AddressEsia {
    var zipCode: String? = null
    var countryId: String? = null
    // It is nullable so that a key missing after the loop can be told apart and reported as
    // missingProperty.
    var addressStr: String? = null
    var building: String? = null
    var frame: String? = null
    var house: String? = null
    var flat: String? = null
    var fiasCode: String? = null
    var region: String? = null
    var city: String? = null
    var district: String? = null
    var area: String? = null
    var settlement: String? = null
    var additionArea: String? = null
    var additionAreaStreet: String? = null
    var street: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"city":"Kazan","addressStr":"x"} this returns 9 and then 2, so city and addressStr
      // are set and the other fourteen fields stay null.
      when (reader.selectName(options)) {
        0 -> zipCode = nullableStringAdapter.fromJson(reader)
        1 -> countryId = nullableStringAdapter.fromJson(reader)
        // "addressStr": null throws here with the reader's current path, before the rest of the
        // object is read.
        2 -> addressStr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
          "addressStr",
          "addressStr",
          reader,
        )
        3 -> building = nullableStringAdapter.fromJson(reader)
        4 -> frame = nullableStringAdapter.fromJson(reader)
        5 -> house = nullableStringAdapter.fromJson(reader)
        6 -> flat = nullableStringAdapter.fromJson(reader)
        7 -> fiasCode = nullableStringAdapter.fromJson(reader)
        8 -> region = nullableStringAdapter.fromJson(reader)
        9 -> city = nullableStringAdapter.fromJson(reader)
        10 -> district = nullableStringAdapter.fromJson(reader)
        11 -> area = nullableStringAdapter.fromJson(reader)
        12 -> settlement = nullableStringAdapter.fromJson(reader)
        13 -> additionArea = nullableStringAdapter.fromJson(reader)
        14 -> additionAreaStreet = nullableStringAdapter.fromJson(reader)
        15 -> street = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressEsia(
      zipCode = zipCode,
      countryId = countryId,
      addressStr = addressStr ?: throw Util.missingProperty(
        "addressStr",
        "addressStr",
        reader,
      ),
      building = building,
      frame = frame,
      house = house,
      flat = flat,
      fiasCode = fiasCode,
      region = region,
      city = city,
      district = district,
      area = area,
      settlement = settlement,
      additionArea = additionArea,
      additionAreaStreet = additionAreaStreet,
      street = street,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressEsia?) {
    // Writing a null address fails at once, and callers need a nullSafe wrapper to write null.
    if (value_ == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.",
      )
    }
    writer.beginObject()
    writer.name("zipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("countryId")
    nullableStringAdapter.toJson(writer, value_.countryId)
    writer.name("addressStr")
    // addressStr is non-null in AddressEsia, so this key always gets a string value.
    stringAdapter.toJson(writer, value_.addressStr)
    writer.name("building")
    nullableStringAdapter.toJson(writer, value_.building)
    writer.name("frame")
    nullableStringAdapter.toJson(writer, value_.frame)
    writer.name("house")
    nullableStringAdapter.toJson(writer, value_.house)
    writer.name("flat")
    nullableStringAdapter.toJson(writer, value_.flat)
    writer.name("fiasCode")
    nullableStringAdapter.toJson(writer, value_.fiasCode)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("settlement")
    nullableStringAdapter.toJson(writer, value_.settlement)
    writer.name("additionArea")
    nullableStringAdapter.toJson(writer, value_.additionArea)
    writer.name("additionAreaStreet")
    nullableStringAdapter.toJson(writer, value_.additionAreaStreet)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.endObject()
  }
}
