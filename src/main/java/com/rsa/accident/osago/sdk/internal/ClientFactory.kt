/*
 * Builds the network layer: an ApiClient configured from ApiConfig, then an AisRemoteApiImpl that
 * uses it, with interceptors attached after construction.
 */
package com.rsa.accident.osago.sdk.internal

import android.content.Context
import com.squareup.moshi.Moshi

internal object ClientFactory {
    /**
     * aisBaseUrl is passed as a property reference rather than a value, so ApiClient can read its
     * current value whenever it calls it.
     */
    fun createHttpClient(
        context: Context,
        apiConfig: ApiConfig
    ) = ApiClient(context, apiConfig::aisBaseUrl, apiConfig.timeoutMs)

    fun createAisRemoteApi(
        sessionCommand: SessionConfig,
        httpClient: ApiClient,
        moshi: Moshi,
        loggerInterceptor: SessionCommandSender,
        errorMapper: ErrorMapper,
        sessionStorage: SessionStorage
    ) = AisRemoteApiImpl(
        sessionCommand,
        httpClient,
        moshi,
        errorMapper,
        sessionStorage
    ).apply {
        // The sender is not a constructor argument; it is attached here, before the HttpLogger.
        addInterceptor(loggerInterceptor)
        addInterceptor(HttpLogger().disable())
    }
}
