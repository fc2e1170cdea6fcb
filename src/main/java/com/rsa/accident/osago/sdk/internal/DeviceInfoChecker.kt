/*
 * Wraps DeviceInfoService; root status is re-read on each property access, and the emulator check
 * suspends.
 */
package com.rsa.accident.osago.sdk.internal

internal class DeviceInfoChecker(private val deviceInfoService: DeviceInfoService) {
    val isRooted: Boolean get() = deviceInfoService.isRooted()

    suspend fun isEmulator(): Boolean = deviceInfoService.isEmulator()
}
