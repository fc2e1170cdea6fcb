/*
 * Writes a GPS location string and an address into a SharedPreferences editor under the
 * GPS_LOCATION and address keys; committing is left to the caller.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.SharedPreferences

private class LocationSaver(
    private val gpsLocation: String,
    private val address: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("GPS_LOCATION", gpsLocation)
        editor.putString("address", address)
    }
}
