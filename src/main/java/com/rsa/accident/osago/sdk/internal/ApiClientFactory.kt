/*
 * Builds the logging network objects. The log client points at the config's log base URL, and the
 * log sender gets two interceptors added in a fixed order.
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import android.content.Context

internal object ApiClientFactory {

    fun createLogRequestSender(
        sessionCommand: SessionConfig,
        httpClient: ApiClient,
        moshi: Moshi,
        loggerInterceptor: SessionCommandSender,
        errorMapper: ErrorMapper,
        sessionStorage: SessionStorage
    ) : LogRequestSender {
        val api = LogRequestSender(
            sessionCommand,
            httpClient,
            moshi,
            errorMapper,
            sessionStorage
        )

        // The session command sender is added before the disabled HttpLogger.
        api.addInterceptor(loggerInterceptor)
        api.addInterceptor(HttpLogger().disable())

        return api
    }

    fun createLogClient(context: Context, apiConfig: ApiConfig) : ApiClient {
        // A property reference is passed, not the URL string, so ApiClient reads logBaseUrl
        // whenever it calls it.
        return ApiClient(context, apiConfig::logBaseUrl, apiConfig.timeoutMs)
    }

}
