/*
 * Reads and writes LocationDescriptor as a JSON object with four required fields, delegating each
 * value to an adapter obtained from the supplied Moshi instance. Reading collects the fields into
 * local nullables in any order and builds the object only after the closing brace is consumed.
 * Writing emits the fields in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

internal class LocationDescriptorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationDescriptor>() {
  /**
   * The index of each name here is the branch number matched in fromJson, so reordering the names
   * requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude",
      "longitude", "latitudeRef", "longitudeRef")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  private val latitudeRefAdapter: JsonAdapter<LatitudeRef> =
      moshi.adapter(LatitudeRef::class.java, emptySet(), "latitudeRef")

  private val longitudeRefAdapter: JsonAdapter<LongitudeRef> =
      moshi.adapter(LongitudeRef::class.java, emptySet(), "longitudeRef")

  /**
   * The builder is presized and produces a fixed label that identifies this adapter in debugging
   * output.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocationDescriptor").append(')') }

  public override fun fromJson(reader: JsonReader): LocationDescriptor {
    var latitude: String? = null
    var longitude: String? = null
    var latitudeRef: LatitudeRef? = null
    var longitudeRef: LongitudeRef? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, an explicit JSON null throws, and
      // unrecognized keys are skipped together with their values.
      when (reader.selectName(options)) {
        0 -> latitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        2 -> latitudeRef = latitudeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitudeRef",
            "latitudeRef", reader)
        3 -> longitudeRef = longitudeRefAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitudeRef",
            "longitudeRef", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the four keys is absent from the object, this throws a missing-property error
    // instead of producing a partial result.
    return LocationDescriptor(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        latitudeRef = latitudeRef ?: throw Util.missingProperty("latitudeRef", "latitudeRef", reader),
        longitudeRef = longitudeRef ?: throw Util.missingProperty("longitudeRef", "longitudeRef", reader)
    )  }

  /**
   * A null value is rejected here, so callers that must write null need the nullSafe wrapper named
   * in the message.
   */
  public override fun toJson(writer: JsonWriter, value_: LocationDescriptor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    stringAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value_.longitude)
    writer.name("latitudeRef")
    latitudeRefAdapter.toJson(writer, value_.latitudeRef)
    writer.name("longitudeRef")
    longitudeRefAdapter.toJson(writer, value_.longitudeRef)
    writer.endObject()
  }
}
