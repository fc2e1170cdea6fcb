/*
 * Answers device and app questions for DeviceInfoService. Root status comes from a RootChecker
 * that is built lazily. Emulator status suspends until the asynchronous checker from SdkGraph
 * services calls back. Model, OS version, platform and SDK strings are computed once through lazy
 * suppliers. The package name and OS release are read again on every call.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import android.os.Build
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DeviceInfoProvider(private val appContext: Context) : DeviceInfoService {

    /**
     * Lazy so the root checker is only built when the root check is first queried.
     */
    private val rootChecker by lazy { RootChecker(appContext) }

    override fun isRooted(): Boolean {
        return rootChecker.isRooted()
    }

    override suspend fun isEmulator(): Boolean {
        // Suspends until the emulator checker reports back; the callback must fire exactly once,
        // since resuming twice throws.
        return suspendCoroutine { continuation ->
            SdkGraph.get(appContext).services().emulatorChecker().check(ResumeCallback(continuation))
        }
    }

    /**
     * Turns the listener callback into a coroutine resume. Each isEmulator call creates its own
     * instance around its own continuation.
     */
    private class ResumeCallback(
            private val continuation: Continuation<Boolean>
    ) : SdkGraph.ResultListener {
        override fun onResult(isEmulator: Boolean) {
            continuation.resume(isEmulator)
        }
    }

    /**
     * Each supplier object is the initializer of a lazy delegate, so its invoke runs at most once
     * per provider, on first read. Lazy's default mode synchronizes that first read across
     * threads.
     */
    private val cachedDeviceModel: String by lazy(DeviceModelSupplier)
    private val cachedOsVersion: String by lazy(OsVersionSupplier)
    private val cachedSdkVersion: String by lazy(SdkVersionSupplier)
    private val cachedPlatform: String by lazy(PlatformSupplier)

    override fun getAppPackageName(): String {
        return appContext.applicationContext.packageName
    }

    override fun getOsRelease(): String {
        return Build.VERSION.RELEASE
    }

    override fun getDeviceModel(): String {
        return cachedDeviceModel
    }

    override fun getOsVersion(): String {
        return cachedOsVersion
    }

    override fun getPlatform(): String {
        return cachedPlatform
    }

    override fun getSdkVersion(): String {
        return cachedSdkVersion
    }

    private object DeviceModelSupplier : () -> String {
        override fun invoke(): String {
            // Brand and model are joined by one space, so brand "Acme" and model "X1" give "Acme
            // X1".
            return "${Build.BRAND} ${Build.MODEL}"
        }
    }

    private object OsVersionSupplier : () -> String {
        override fun invoke(): String {
            return Build.VERSION.RELEASE
        }
    }

    private object SdkVersionSupplier : () -> String {
        override fun invoke(): String {
            return "2.7.2"
        }
    }

    private object PlatformSupplier : () -> String {
        override fun invoke(): String {
            return "Android"
        }
    }
}
