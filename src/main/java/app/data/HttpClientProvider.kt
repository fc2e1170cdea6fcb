/*
 * Holds an OkHttpClient with default settings, which RetrofitProvider's Retrofit instance sends
 * its calls through.
 */
package app.data

import okhttp3.OkHttpClient

/**
 * The SDK's one HTTP client, made on first use.
 */
object HttpClientProvider {
    val instance: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }
}
