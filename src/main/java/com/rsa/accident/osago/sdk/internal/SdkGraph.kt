/*
 * Entry point for device checks: get wraps the application context, services returns a new
 * Services holder, and its emulatorChecker returns a new EmulatorChecker. check runs synchronously
 * on the caller's thread and calls the listener once with the result.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import android.os.Build

/**
 * Проверки устройства, доступные SDK. The emulator check reports through [ResultListener].
 */
internal class SdkGraph private constructor(private val context: Context) {

    interface ResultListener {
        fun onResult(isEmulator: Boolean)
    }

    fun services() = Services()

    inner class Services {
        fun emulatorChecker() = EmulatorChecker()
    }

    /**
     * Reports true when the device looks like an emulator by its build properties.
     */
    class EmulatorChecker {
        fun check(listener: ResultListener) {
            // Any one match is enough; the brand and device pair counts only when both start with
            // generic.
            listener.onResult(
                Build.FINGERPRINT.startsWith("generic") ||
                    Build.FINGERPRINT.startsWith("unknown") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for") ||
                    Build.MANUFACTURER.contains("Genymotion") ||
                    Build.HARDWARE == "goldfish" ||
                    Build.HARDWARE == "ranchu" ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            )
        }
    }

    companion object {
        fun get(context: Context) = SdkGraph(context.applicationContext)
    }
}
