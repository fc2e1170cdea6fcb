package com.rsa.accident.osago.sdk.internal

/**
 * Конфигурация SDK.
 *
 * @property name - имя пакета.
 */
internal data class SdkConfig(
    val name: String = "com_rsa_accident_osago_sdk",
)
