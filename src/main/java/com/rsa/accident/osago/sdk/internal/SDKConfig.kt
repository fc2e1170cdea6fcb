package com.rsa.accident.osago.sdk.internal

/**
 * Конфигурация SDK.
 *
 * @property packageName - имя пакета.
 */
internal data class SDKConfig(
    val packageName: String = "com_rsa_accident_osago_sdk",
)
