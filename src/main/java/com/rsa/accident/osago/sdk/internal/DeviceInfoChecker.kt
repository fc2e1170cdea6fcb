package com.rsa.accident.osago.sdk.internal

/**
 * A thin wrapper over DeviceInfoService; the check suspends and is called from a coroutine.
 */
internal class DeviceInfoChecker(private val deviceInfoService: DeviceInfoService) {
    val isAvailable: Boolean get() = deviceInfoService.isReady()

    suspend fun checkDeviceInfo(): Boolean = deviceInfoService.isPermitted()
}
