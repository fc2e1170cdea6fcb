/*
 * Decides whether the device is rooted by probing a fixed list of su locations, using the native
 * check when its library has loaded and File.exists otherwise.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import com.rsa.accident.osago.sdk.internal.data.service.root_check.NativeRootChecker
import java.io.File

/**
 * Проверка root-доступа на устройстве: the native checker when its library is loaded, otherwise a
 * look for the su binary in the usual places.
 */
internal class RootChecker(private val context: Context) {

    /**
     * True when the device is rooted.
     */
    fun isRooted(): Boolean {
        if (NativeRootChecker.libraryLoaded) {
            // A positive native result counts as rooted; zero or a negative result does not.
            return NativeRootChecker().checkForRoot(SU_PATHS.toTypedArray<Any>()) > 0
        }
        // A single existing path is enough to report root.
        return SU_PATHS.any { File(it).exists() }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su"
        )
    }
}
