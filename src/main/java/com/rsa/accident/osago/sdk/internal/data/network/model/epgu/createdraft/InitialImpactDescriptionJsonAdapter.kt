/*
 * Reads and writes InitialImpactDescription as JSON through Moshi. fromJson records in a bit mask
 * whether version was read, then calls the primary constructor or, when version is absent, a
 * reflected synthetic constructor that applies the data class default and is cached in
 * constructorRef. toJson always writes all three keys.
 */
package com.rsa.accident.osago.sdk.internal.data.network.model.epgu.createdraft

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class InitialImpactDescriptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InitialImpactDescription>() {
  /**
   * The order sets what selectName returns: 0 is typeTS, 1 is sector, 2 is version, and -1 marks
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeTS", "sector", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "typeTS")

  /**
   * Filled on the first reflective build and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<InitialImpactDescription>? = null

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InitialImpactDescription").append(')') }

  public override fun fromJson(reader: JsonReader): InitialImpactDescription {
    var typeTS: String? = null
    var sector: String? = null
    var version: String? = null
    // A set bit marks a parameter left to its default; -1 starts with all bits set, and only bit
    // 2, for version, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeTS = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeTS", "typeTS",
            reader)
        1 -> sector = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sector", "sector",
            reader)
        2 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version",
              reader)
          // -1 and 0xfffffffb gives 0xfffffffb, which is -5, the value checked after endObject.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If version was absent, mask0 stays -1, so the reflective branch runs and the synthetic
    // constructor fills version with "1".
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InitialImpactDescription(
          typeTS = typeTS ?: throw Util.missingProperty("typeTS", "typeTS", reader),
          sector = sector ?: throw Util.missingProperty("sector", "sector", reader),
          version = version as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InitialImpactDescription> = this.constructorRef ?:
          InitialImpactDescription::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are evaluated first, so a missing typeTS or sector throws before any
      // construction; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          typeTS ?: throw Util.missingProperty("typeTS", "typeTS", reader),
          sector ?: throw Util.missingProperty("sector", "sector", reader),
          version,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: InitialImpactDescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typeTS")
    stringAdapter.toJson(writer, value_.typeTS)
    writer.name("sector")
    stringAdapter.toJson(writer, value_.sector)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
