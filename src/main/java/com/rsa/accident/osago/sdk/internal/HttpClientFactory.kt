/*
 * Builds the ApiClient and an EpguDraftRepository wired to it, registering the session sender
 * first and then the value returned by HttpLogger().disable().
 */
package com.rsa.accident.osago.sdk.internal

import com.squareup.moshi.Moshi
import android.content.Context

//Фабрика для создания клиента http
internal object HttpClientFactory {
    /**
     * The base URL is passed as a bound property reference, so the client reads epguBaseUrl
     * whenever it invokes it rather than once here.
     */
    fun createHttpClient(context: Context,
                         apiConfig: ApiConfig) =
            ApiClient(context, apiConfig::epguBaseUrl, apiConfig.timeoutMs)

    fun createEuroprotocolApi(
        httpClient: ApiClient,
        moshi: Moshi,
        sessionStorage: SessionStorage,
        loggerInterceptor: SessionCommandSender,
        errorMapper: ErrorMapper,
        context: Context,
    ): EpguDraftRepository {
        val epguDraftRepository = EpguDraftRepository(
                httpClient, moshi, sessionStorage, context, errorMapper)
        epguDraftRepository.addInterceptor(loggerInterceptor)
        epguDraftRepository.addInterceptor(HttpLogger().disable())
        return epguDraftRepository
    }
}
