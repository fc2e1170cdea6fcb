/*
 * A more precise fix compares greater: for 5 m and 20 m fixes, compare returns 20f.compareTo(5f) =
 * 1, so maxWith picks the 5 m fix.
 */
package com.rsa.accident.osago.sdk.internal

import android.location.Location

/**
 * Ranks a fix with a smaller accuracy radius higher; a fix without accuracy ranks lowest.
 */
internal class AccuracyOrder : Comparator<Location> {
    override fun compare(first: Location, second: Location): Int {
        val firstAccuracy = if (first.hasAccuracy()) first.accuracy else Float.MAX_VALUE
        val secondAccuracy = if (second.hasAccuracy()) second.accuracy else Float.MAX_VALUE
        return secondAccuracy.compareTo(firstAccuracy)
    }
}
