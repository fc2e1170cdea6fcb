/*
 * Keeps two bank lists, QR and sub, in sync with their remote JSON files through conditional
 * requests. Each check reads the stored ETag from the cache repository and sends it with the
 * fetch. On success it writes the new ETag and body back, then preloads each listed bank's logo
 * into Glide's disk cache. A 304 reply means the stored list still holds, so it counts as success
 * with no writes. Both checks run on the injected IO dispatcher and turn any thrown error into
 * false.
 */
package app.data

import android.content.Context
import android.util.Log
import api.SbpApi
import app.links.parseBankList
import app.payments.CacheRepository
import app.payments.SyncRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import model.CacheKey

internal class SyncDataRepository(
    private val context: Context,
    private val sbpApi: SbpApi,
    private val cacheDataRepository: CacheRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val gson: Gson,
) : SyncRepository {

    override suspend fun isAvailable(): Boolean = withContext(ioDispatcher) {
        runCatching {
            val etag = cacheDataRepository.getStatus(CacheKey.QR_ETAG)
            val response = sbpApi.fetchQrBanks("https://qr.nspk.ru/proxyapp/c2bmembers.json", etag)
            // The labeled return leaves withContext straight from inside the inline runCatching,
            // so onFailure and getOrDefault below act only when something threw.
            return@withContext when {
                response.isSuccessful -> {
                    // A null or blank body or ETag header deletes the cached entry instead of
                    // saving it, via CacheRepository.setStatus. The ETag goes first, so that a
                    // failed list write drops it again and the next sync downloads the list.
                    cacheDataRepository.setStatus(CacheKey.QR_ETAG, response.headers()["ETag"])
                    cacheDataRepository.setStatus(CacheKey.QR_BANKS, response.body())
                    cacheQrLogos()
                    true
                }

                // An HTTP 304 Not Modified reply means the sent ETag matched, so the cached list
                // is still current and counts as available.
                response.code() == 304 -> true
                else -> false
            }
        }.onFailure { throwable ->
            Log.w("SyncDataRepository", "Failed to sync qr data", throwable)
        }.getOrDefault(false)
    }

    fun cacheQrLogos() {
        val glideOpts = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
        // The list is read back from the cache rather than taken from the response, so a blank
        // body that setStatus deleted stops here with no preloading.
        val banksJson = cacheDataRepository.getStatus(CacheKey.QR_BANKS) ?: return
        val bankList = banksJson.parseBankList(gson)
        // Each logo request has its own runCatching, so one bank's failure is only logged and the
        // loop moves on to the remaining banks.
        bankList.forEach { bank ->
            runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(bank.logoURL)
                    .apply(glideOpts)
                    .preload()
            }.onFailure {
                Log.i("SyncDataRepository", "Failed to cache the logo for the ${bank.bankName}", it)
            }
        }
    }

    override suspend fun isEnabled(): Boolean = withContext(ioDispatcher) {
        runCatching {
            val etag = cacheDataRepository.getStatus(CacheKey.SUB_ETAG)
            // Same flow as isAvailable, but with the sub list, its own ETag key and its own logos.
            val response = sbpApi.fetchSubBanks("https://sub.nspk.ru/proxyapp/c2bmembers.json", etag)
            return@withContext when {
                response.isSuccessful -> {
                    cacheDataRepository.setStatus(CacheKey.SUB_ETAG, response.headers()["ETag"])
                    cacheDataRepository.setStatus(CacheKey.SUB_BANKS, response.body())
                    cacheSubLogos()
                    true
                }

                response.code() == 304 -> true
                else -> false
            }
        }.onFailure { throwable ->
            Log.w("SyncDataRepository", "Failed to sync sub data", throwable)
        }.getOrDefault(false)
    }

    fun cacheSubLogos() {
        val glideOpts = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
        // As in the QR helper, a missing SUB_BANKS entry skips all logo preloading.
        val banksJson = cacheDataRepository.getStatus(CacheKey.SUB_BANKS) ?: return
        val bankList = banksJson.parseBankList(gson)
        bankList.forEach { bank ->
            runCatching {
                Glide.with(context)
                    .asBitmap()
                    .load(bank.logoURL)
                    .apply(glideOpts)
                    .preload()
            }.onFailure {
                Log.i("SyncDataRepository", "Failed to cache the logo for the ${bank.bankName}", it)
            }
        }
    }
}
