/*
 * Holds a coordinate pair as degree/minute/second rational text, with separate hemisphere enums,
 * and is serialized through a Moshi-generated adapter. The parse factory works from signed decimal
 * degrees: it strips a trailing hemisphere letter from each input, signs the number, packs both
 * into an Android Location and hands that to toLocationDescriptor. The two string getters decode
 * the stored text back to decimal degrees and format it with six fractional digits using the
 * requested separator. They then cut the result to a length limit and append the hemisphere
 * letter.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

import android.location.Location
import com.squareup.moshi.JsonClass
import com.rsa.accident.osago.sdk.internal.toLocationDescriptor
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

@JsonClass(generateAdapter = true)
data class LocationDescriptor internal constructor(
  internal val latitude: String,
  internal val longitude: String,
  internal val latitudeRef: LatitudeRef,
  internal val longitudeRef: LongitudeRef,
) {
  companion object {
    /**
     * Both numbers are parsed before the letters are checked, so a malformed number throws
     * NumberFormatException and an empty string throws from substring. Only an unrecognized letter
     * yields null. For example "37.6W" gives 37.6 and WEST, which is stored as longitude -37.6.
     */
    internal fun parse(latitudeString: String, longitudeString: String): LocationDescriptor? {
      // Parse latitude and longitude values
      val longValue =
        longitudeString.substring(0, longitudeString.length - 1).toDouble()
      val latValue =
        latitudeString.substring(0, latitudeString.length - 1).toDouble()
      val latitudeRefLetter =
        latitudeString.substring(latitudeString.length - 1, latitudeString.length)
      val latitudeRef =
        when {
          latitudeRefLetter.equals(LatitudeRef.NORTH.description, ignoreCase = true) ->
            LatitudeRef.NORTH
          latitudeRefLetter.equals(LatitudeRef.SOUTH.description, ignoreCase = true) ->
            LatitudeRef.SOUTH
          else -> return null
        }
      val longitudeRefLetter =
        longitudeString.substring(longitudeString.length - 1, longitudeString.length)
      // The comparison ignores case, so "w" selects WEST just as "W" does.
      val longitudeRef =
        when {
          longitudeRefLetter.equals(LongitudeRef.EAST.description, ignoreCase = true) ->
            LongitudeRef.EAST
          longitudeRefLetter.equals(LongitudeRef.WEST.description, ignoreCase = true) ->
            LongitudeRef.WEST
          else -> return null
        }
      val coordinates =
        Location("").apply {
          latitude =
            when (latitudeRef) {
              LatitudeRef.NORTH -> latValue
              LatitudeRef.SOUTH -> -latValue
            }
          longitude =
            when (longitudeRef) {
              LongitudeRef.EAST -> longValue
              LongitudeRef.WEST -> -longValue
            }
        }
      return coordinates.toLocationDescriptor()
    }
  }

  internal enum class DecimalSeparator {
    COMA,
    DOT,
  }

  /** Value in 123/1,123/1,123/1 (degrees, minutes, seconds) format */
  private fun convertToDegree(stringDMS: String): Float {
    // Each of the three comma-separated parts is a numerator/denominator pair, and fewer parts or
    // a missing slash throws. For "55/1,45/1,30/1" this gives 55 + 45/60 + 30/3600 = 55.758333.
    val dms: Array<String?> = stringDMS.split(",").toTypedArray()
    val stringD: Array<String?> = dms[0]!!.split("/").toTypedArray()
    val D0 = stringD[0]!!.toDouble()
    val D1 = stringD[1]!!.toDouble()
    val FloatD = D0 / D1
    val stringM: Array<String?> = dms[1]!!.split("/").toTypedArray()
    val M0 = stringM[0]!!.toDouble()
    val M1 = stringM[1]!!.toDouble()
    val FloatM = M0 / M1
    val stringS: Array<String?> = dms[2]!!.split("/").toTypedArray()
    val S0 = stringS[0]!!.toDouble()
    val S1 = stringS[1]!!.toDouble()
    val FloatS = S0 / S1
    return (FloatD + FloatM / 60 + FloatS / 3600).toFloat()
  }

  /**
   * The pattern forces exactly six fractional digits and rounds anything beyond them. Only the
   * decimal separator of the default locale's symbols is replaced, so 37.6175 becomes "37,617500".
   */
  private fun formatFloatWithComa(number: Float): String {
    // separate decimal sault from dot to comma
    return DecimalFormat("#.000000").let { formatter ->
      val customSymbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = ',' }
      formatter.decimalFormatSymbols = customSymbols
      formatter.format(number)
    }
  }

  private fun formatFloatWithDot(number: Float): String {
    // separate decimal sault by dot
    return DecimalFormat("#.000000").let { formatter ->
      val customSymbols = DecimalFormatSymbols.getInstance().apply { decimalSeparator = '.' }
      formatter.decimalFormatSymbols = customSymbols
      formatter.format(number)
    }
  }

  private fun getLatitude(): Float {
    return convertToDegree(latitude)
  }

  private fun getLongitude(): Float {
    return convertToDegree(longitude)
  }

  internal fun getStringLatitude(
    delimiter: DecimalSeparator,
    maxLength: Int = Int.MAX_VALUE,
  ): String {
    // The result is at most maxLength characters when the reference letter is one character long:
    // it takes maxLength - 1 characters of the number plus the letter. A maxLength below 1 makes
    // take throw IllegalArgumentException.
    val formattedNumber =
      when (delimiter) {
        DecimalSeparator.COMA -> formatFloatWithComa(getLatitude())
        DecimalSeparator.DOT -> formatFloatWithDot(getLatitude())
      }
    // Take as much characters of the string as allowed in request + 1 more character that will fit
    // for NORTH/SOUTH
    return formattedNumber.take(maxLength - 1) + latitudeRef.description
  }

  internal fun getStringLongitude(
    delimiter: DecimalSeparator,
    maxLength: Int = Int.MAX_VALUE,
  ): String {
    // The same truncation applies here: "37.617500" with maxLength 8 becomes "37.6175" followed by
    // "E" for EAST.
    val formattedNumber =
      when (delimiter) {
        DecimalSeparator.COMA -> formatFloatWithComa(getLongitude())
        DecimalSeparator.DOT -> formatFloatWithDot(getLongitude())
      }
    // Take as much characters of the string as allowed in request + 1 more character that will fit
    // for EAST/WEST
    return formattedNumber.take(maxLength - 1) + longitudeRef.description
  }
}
