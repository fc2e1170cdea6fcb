/*
 * Pairs north and south with the one-letter codes N and S.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

/** Возможные значения GPSLatitudeRef. */
internal enum class LatitudeRef(val description: String) {
  NORTH("N"),
  SOUTH("S");
}
