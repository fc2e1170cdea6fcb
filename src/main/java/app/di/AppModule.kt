/*
 * Registers Koin singletons for the HTTP client, Retrofit and SbpApi, each taken from the shared
 * instance of its provider instead of being built here.
 */
package app.di

import api.SbpApi
import app.data.BankApiProvider
import app.data.HttpClientProvider
import app.data.RetrofitProvider
import okhttp3.OkHttpClient
import org.koin.dsl.module
import retrofit2.Retrofit

object AppModule {

    val appModule = module {
        single<OkHttpClient> {
            HttpClientProvider.instance
        }

        single<Retrofit> {
            RetrofitProvider.instance
        }

        single<SbpApi> {
            BankApiProvider.instance
        }
    }
}
