package com.rsa.accident.osago.sdk.internal

/**
 * Returns the index of the segment that contains [pos]. Assumes that [pos] is a valid index into
 * [this].
 */
internal fun SegmentedByteString.segmentIndexFor(pos: Int): Int {
  // On a miss, binarySearch returns -(insertion point) - 1, and inv() recovers the insertion
  // point.
  return directory.binarySearch(pos + 1, 0, segments.size).let {
    when {
      it >= 0 -> it
      else -> it.inv()
    }
  }
}
