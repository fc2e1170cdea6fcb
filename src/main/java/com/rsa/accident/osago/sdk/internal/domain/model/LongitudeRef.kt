/*
 * Hemisphere letters for longitude, matched and appended by LocationDescriptor.
 */
package com.rsa.accident.osago.sdk.internal.domain.model

internal enum class LongitudeRef(internal val description: String) {
  EAST(description = "E"), WEST(description = "W")
}
