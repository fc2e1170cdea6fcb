package com.rsa.accident.osago.sdk.internal

/**
 * An unsigned EXIF rational, numerator over denominator, as the GPS degree/minute/second tags hold
 * them.
 */
internal class GpsRational(val numerator: Long, val denominator: Long)
