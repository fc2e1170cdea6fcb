/*
 * Builds one Retrofit instance on first access, using the shared OkHttp client from
 * HttpClientProvider and a scalars converter; BankApiProvider creates its SbpApi from it.
 */
package app.data

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The bank lists are fetched by full address (@Url), so the base URL only has to be valid. Bodies
 * stay raw strings, since they are cached as they came.
 */
object RetrofitProvider {
    val instance: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://qr.nspk.ru/")
            .client(HttpClientProvider.instance)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
    }
}
