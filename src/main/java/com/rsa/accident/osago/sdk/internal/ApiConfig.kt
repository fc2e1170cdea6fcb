/*
 * Builds the base URLs for the insurer service, the public services portal and log upload. Each
 * getter reads the environment from the session config on every access, so switching environments
 * changes later results without rebuilding this object.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.res.Resources

internal data class ApiConfig(
    val resources: Resources,
    private val sessionConfig: SessionConfig,
) {
    /**
     * Shared request timeout: 60 seconds.
     */
    val timeoutMs: Int = 60_000

    val aisBaseUrl: String
        get() = when (sessionConfig.getEnvironment()) {
            Environment.Dev -> "https://sdktest.insurer.example"
            Environment.Prod -> "https://mpg.insurer.example"
        }

    val epguBaseUrl: String
        get() = when (sessionConfig.getEnvironment()) {
            Environment.Dev -> "https://svcdev-beta.test.gosuslugi.ru/api"
            Environment.Prod -> "https://www.gosuslugi.ru/api"
        }

    /**
     * Currently matches aisBaseUrl in both environments.
     */
    val logBaseUrl: String
        get() = when (sessionConfig.getEnvironment()) {
            Environment.Dev -> "https://sdktest.insurer.example"
            Environment.Prod -> "https://mpg.insurer.example"
        }
}
