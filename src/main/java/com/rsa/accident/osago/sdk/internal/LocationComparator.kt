/*
 * Falls back to fix time only when order reports a tie. Example: fixes equal by order with times
 * 1000 and 2000 give a negative result, so the later fix sorts after.
 */
package com.rsa.accident.osago.sdk.internal

import android.location.Location

/**
 * Orders fixes by [order]; of two fixes it ranks equal, the newer one ranks higher.
 */
internal class LocationComparator(private val order: Comparator<Location>) : Comparator<Location> {
    override fun compare(first: Location, second: Location): Int {
        val byOrder = order.compare(first, second)
        return if (byOrder != 0) byOrder else first.time.compareTo(second.time)
    }
}
