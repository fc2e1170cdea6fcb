/*
 * Holds the default factory that turns a Context into the SDK dependency graph; KoinProvider
 * invokes it once, on first use. Every binding is a single, so each repository is created at most
 * once and shared for the graph's lifetime.
 */
package core

import android.content.Context
import app.data.BankInfoRepository
import app.data.CacheDataRepository
import app.data.SyncDataRepository
import app.di.AppModule
import app.di.DispatcherKind
import app.links.AndroidDeepLinkResolver
import app.links.DeepLinkResolver
import app.payments.BankDictionaryStore
import app.payments.CacheRepository
import app.payments.SyncRepository
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

object Defaults {

    /**
     * Builds the SDK's own Koin application (not the global one, so a host app's Koin is left
     * alone): the network part from AppModule, plus the cache, sync and bank list repositories.
     */
    val DEFAULT_FACTORY: (Context) -> KoinApplication = { context ->
        koinApplication {
            modules(
                AppModule.appModule,
                module {
                    // The context is whatever the factory was invoked with; KoinProvider passes
                    // the one it reads from KoinHolder.appContextRef.
                    single<Context> { context }
                    single { Gson() }
                    // The dispatcher is registered under the IO qualifier, so lookups must use
                    // get(named(DispatcherKind.IO)); an unqualified get() for a
                    // CoroutineDispatcher would not resolve to it.
                    single<CoroutineDispatcher>(named(DispatcherKind.IO)) { Dispatchers.IO }
                    single<CacheRepository> { CacheDataRepository(get()) }
                    single<SyncRepository> {
                        // The unqualified get() calls resolve by type from this module and
                        // AppModule; the fourth argument must stay the qualified dispatcher, so
                        // reordering the constructor needs a matching change here.
                        SyncDataRepository(get(), get(), get(), get(named(DispatcherKind.IO)), get())
                    }
                    single<BankDictionaryStore> { BankInfoRepository(get(), get(), get()) }
                    single<DeepLinkResolver> { AndroidDeepLinkResolver(get()) }
                }
            )
        }
    }
}
