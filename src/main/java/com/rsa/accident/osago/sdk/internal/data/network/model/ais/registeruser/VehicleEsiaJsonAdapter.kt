/*
 * Converts VehicleEsia to and from JSON, passing the nested regCertificate object to the
 * RegCertificateEsia adapter from the same Moshi instance. fromJson fills three locals while it
 * scans the keys. It rejects explicit nulls as it reads them and rejects absent keys after the
 * closing brace, then builds the vehicle. toJson writes name, numberPlate and regCertificate in
 * that order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.registeruser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class VehicleEsia(
 *   val name: String,
 *   val numberPlate: String,
 *   val regCertificate: RegCertificateEsia
 * )
 * ```
 */
internal class VehicleEsiaJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VehicleEsia>() {
  /**
   * The indexes 0, 1 and 2 here are the branch numbers in the when block of fromJson. Reordering
   * one list without the other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "numberPlate",
      "regCertificate")

  /**
   * This adapter is shared by name and numberPlate, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val regCertificateEsiaAdapter: JsonAdapter<RegCertificateEsia> =
      moshi.adapter(RegCertificateEsia::class.java, emptySet(), "regCertificate")

  /**
   * The capacity 33 is the length of "GeneratedJsonAdapter(VehicleEsia)": 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("VehicleEsia").append(')')
  }

  override fun fromJson(reader: JsonReader): VehicleEsia {
    var name: String? = null
    var numberPlate: String? = null
    var regCertificate: RegCertificateEsia? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }

        1 -> {
          numberPlate = stringAdapter.fromJson(reader)
          if (numberPlate == null) {
            throw Util.unexpectedNull("numberPlate", "numberPlate", reader)
          }
        }

        2 -> {
          regCertificate = regCertificateEsiaAdapter.fromJson(reader)
          if (regCertificate == null) {
            throw Util.unexpectedNull("regCertificate", "regCertificate", reader)
          }
        }

        -1 -> {
          // Skipping both the name and the value keeps the reader lined up on the next key, so
          // extra fields in the input do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, when every key has been seen. A required field that
    // appears later in the object is therefore never reported as missing.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader)
    }
    if (numberPlate == null) {
      throw Util.missingProperty("numberPlate", "numberPlate", reader)
    }
    if (regCertificate == null) {
      throw Util.missingProperty("regCertificate", "regCertificate", reader)
    }
    return VehicleEsia(
        name = name,
        numberPlate = numberPlate,
        regCertificate = regCertificate
    )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleEsia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("numberPlate")
    stringAdapter.toJson(writer, value_.numberPlate)
    writer.name("regCertificate")
    regCertificateEsiaAdapter.toJson(writer, value_.regCertificate)
    writer.endObject()
  }
}
