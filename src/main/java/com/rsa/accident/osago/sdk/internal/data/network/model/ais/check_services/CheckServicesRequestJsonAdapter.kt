/*
 * Converts CheckServicesRequest to and from JSON with Moshi, reading and writing guid, secureguid
 * and mode through one shared String adapter. fromJson uses a bit mask to record whether mode was
 * present. When it was, fromJson calls the plain constructor. Otherwise it calls the Kotlin
 * default-arguments constructor through reflection, so the class default for mode applies. toJson
 * always writes all three names in the same fixed order.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.ais.check_services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("MemberVisibilityCanBePrivate", "ConvertToStringTemplate")
internal class CheckServicesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckServicesRequest>() {
  /**
   * The order of names here fixes the indices that selectName returns: 0 is guid, 1 is secureguid
   * and 2 is mode. Reordering this list without changing the when branches would swap fields.
   */
  private val options: Options = Options.of("guid", "secureguid", "mode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guid")

  @Volatile
  private var constructorRef: Constructor<CheckServicesRequest>? = null

  override fun toString(): String =
      buildString(42) {
         append("GeneratedJsonAdapter(").append("CheckServicesRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): CheckServicesRequest {
    reader.beginObject()
    var guid: String? = null
    var secureguid: String? = null
    var mode: String? = null
    // Every bit starts set, meaning each defaultable argument is still missing. The bit with value
    // 4 stands for mode, the third constructor parameter.
    var mask0: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> guid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("guid", "guid", reader)
        1 -> secureguid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("secureguid",
            "secureguid", reader)
        2 -> {
          // "mode" was explicitly present so we clear the default mask's bit (4.inv())
          mode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mode", "mode", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bit 4 from -1 gives -5, so this branch runs only when mode was read, which is why
    // mode!! cannot fail. guid and secureguid still throw if absent.
    return if (mask0 == -5) {
      CheckServicesRequest(
          guid = guid ?: throw missingProperty("guid", "guid", reader),
          secureguid = secureguid ?: throw missingProperty("secureguid", "secureguid", reader),
          mode = mode!!
      )
    } else {
      // Example: {"guid":"a","secureguid":"b"} leaves mask0 at -1, so this constructor receives
      // mode as null with bit 4 set and substitutes the class default "detailed".
      val localConstructor: Constructor<CheckServicesRequest> = this.constructorRef ?:
          CheckServicesRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          guid ?: throw missingProperty("guid", "guid", reader),
          secureguid ?: throw missingProperty("secureguid", "secureguid", reader),
          mode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckServicesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    stringAdapter.toJson(writer, value_.guid)
    writer.name("secureguid")
    stringAdapter.toJson(writer, value_.secureguid)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }
}
