/*
 * Moshi adapter that converts InvitationRequest to and from JSON. fromJson matches names against
 * options and collects the fields into locals. It records in mask0 which optional fields appeared.
 * It then calls the primary constructor if all of them appeared; otherwise it calls the defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all five keys in a
 * fixed order, including null values.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class InvitationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InvitationRequest>() {
  /**
   * Each name's position is the selectName index handled in fromJson, so the order must match the
   * when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oneDevice", "firstname",
      "surname", "middlename", "birthDate")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "oneDevice")

  /**
   * One adapter serves all four optional string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("InvitationRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): InvitationRequest {
    var oneDevice: Boolean? = null
    var firstName: String? = null
    var surname: String? = null
    var middlename: String? = null
    var birthDate: String? = null
    // A set bit n means parameter n still takes its default. Starting at -1 sets all bits, and
    // each optional field read clears its own bit: firstName is bit 1 (0x2) and birthDate is bit 4
    // (0x10).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for oneDevice fails at once, since this field has no default.
          oneDevice = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneDevice", "oneDevice", reader)
        }
        1 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          surname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          middlename = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          birthDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000_0010.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffe1 is -1 with bits 1 to 4 cleared, meaning all four optional keys were seen.
    // Example: if only firstname is present, mask0 is 0xfffffffd, so the reflective branch runs.
    if (mask0 == 0xffff_ffe1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InvitationRequest(
          oneDevice = oneDevice ?: throw Util.missingProperty("oneDevice", "oneDevice", reader),
          firstName = firstName,
          surname = surname,
          middlename = middlename,
          birthDate = birthDate)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InvitationRequest> = this.constructorRef ?:
          InvitationRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask0 tells the constructor which parameters get defaults, and the trailing null fills the
      // marker parameter. A missing oneDevice throws before the constructor is invoked.
      return localConstructor.newInstance(
          oneDevice ?: throw Util.missingProperty("oneDevice", "oneDevice", reader),
          firstName,
          surname,
          middlename,
          birthDate,
          mask0,
          null)
    }
  }

  /**
   * Volatile makes a lookup done on one thread visible to others; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<InvitationRequest>? = null

  override fun toJson(writer: JsonWriter, value_: InvitationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oneDevice")
    booleanAdapter.toJson(writer, value_.oneDevice)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("surname")
    nullableStringAdapter.toJson(writer, value_.surname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.endObject()
  }
}
