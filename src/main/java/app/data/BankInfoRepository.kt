/*
 * Builds per-link bank lists from cached JSON and keeps a short list of recently chosen banks for
 * each link type. observeBankDictionary picks the QR or subscription branch, checks the URL
 * against its host pattern and emits lists from collectQrBanks or collectSubBanks. In each list,
 * every bank gets a link made from the URL with its scheme replaced by the bank's schema, and
 * remembered banks come first. saveBankDictionary writes the LAST_*_SELECTED entries that those
 * collect calls read.
 */
package app.data

import android.util.Log
import app.links.BankListTypeToken
import app.links.isQrLink
import app.links.isSubscriptionLink
import app.links.parseBankList
import app.payments.BankDictionaryStore
import app.payments.CacheRepository
import app.payments.SyncRepository
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.CacheKey
import model.BankInfoData
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.exception.BanksCacheIsEmptyException
import sbp.payments.sdk.exception.InvalidUrlStringException
import java.util.regex.Pattern

class BankInfoRepository(
    private val cacheRepository: CacheRepository,
    private val syncRepository: SyncRepository,
    private val gson: Gson,
) : BankDictionaryStore {

    companion object {
        private const val TAG = "BankInfoRepository"
        /**
         * Both patterns use matches(), so the whole URL must be https on that exact host, in any
         * letter case, with at least one character after the slash.
         */
        private val qrUrlPattern: Pattern =
            Pattern.compile("https://qr\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE)
        private val subUrlPattern: Pattern =
            Pattern.compile("https://sub\\.nspk\\.ru/.+", Pattern.CASE_INSENSITIVE)

        private fun buildDboLink(item: BankInfoData, url: String): String {
            val schema = item.schema
            // шаг 1: найти индекс первого ':'
            val colonIdx = url.indexOf(':')
            val rest = if (colonIdx == -1) {
                // ':' не найден — берём всю строку
                url
            } else {
                // substringAfter возвращает подстроку после colonIdx
                url.substringAfter(':', "")
            }
            // шаг 2: собрать результат
            return "$schema:$rest"
        }

        /**
         * A null URL is matched as an empty string, so it fails and throws
         * InvalidUrlStringException; any throwable is logged with the URL and rethrown unchanged.
         */
        private fun verifyQrUrl(url: String?) {
            try {
                if (!qrUrlPattern.matcher(url ?: "").matches()) throw InvalidUrlStringException(url)
            } catch (t: Throwable) {
                Log.w(TAG, "Failed to verifyUrl: $url", t)
                throw t
            }
        }

        private fun verifySubUrl(url: String?) {
            try {
                if (!subUrlPattern.matcher(url ?: "").matches()) throw InvalidUrlStringException(url)
            } catch (t: Throwable) {
                Log.w(TAG, "Failed to verifyUrl: $url", t)
                throw t
            }
        }

        /**
         * Reads the cached QR bank JSON and turns each entry into a BankDictionary whose link
         * carries that bank's schema, then moves remembered schemas to the front. A cache read
         * that throws is treated like an empty cache and ends in BanksCacheIsEmptyException.
         */
        private fun collectQrBanks(self: BankInfoRepository, url: String): List<BankDictionary> {
            val cachedBanks: String? =
                runCatching { self.cacheRepository.getStatus(CacheKey.QR_BANKS) }.getOrNull()
            if (cachedBanks.isNullOrBlank()) {
                throw BanksCacheIsEmptyException
            }

            // Parse full bank list
            val allBanks = cachedBanks.parseBankList(self.gson)
                .map { bankInfo ->
                    BankDictionary(
                        bankInfo.bankName,
                        bankInfo.logoURL,
                        buildDboLink(bankInfo, url)
                    )
                }

            // Parse last selected
            val lastSelectedJson: String? = self.cacheRepository.getStatus(CacheKey.LAST_QR_SELECTED)
            // This read is not inside runCatching, so its failures reach the caller; an empty
            // value or a null Gson result both mean no remembered banks.
            val lastSelected: List<String> = if (lastSelectedJson.isNullOrEmpty()) {
                emptyList()
            } else {
                self.gson.fromJson<List<String>>(lastSelectedJson, BankListTypeToken().type) ?: emptyList()
            }

            // Map lastSelected schemas to BankDictionary, preserving order
            val selectedBanks = lastSelected.mapNotNull { schema ->
                allBanks.firstOrNull { it.dboLink.substringBefore(':') == schema }
            }

            // Combine selected first, then the rest
            val orderedBanks = buildList {
                addAll(selectedBanks)
                // Example: remembered ["b","a"] over banks a, b, c gives b, a, c; a remembered
                // schema with no matching bank was already dropped by mapNotNull.
                addAll(allBanks.filterNot { it in selectedBanks })
            }

            return orderedBanks
        }

        /**
         * Same steps as collectQrBanks, applied to SUB_BANKS and LAST_SUB_SELECTED.
         */
        private fun collectSubBanks(self: BankInfoRepository, url: String): List<BankDictionary> {
            val cachedBanks: String? = runCatching {
                self.cacheRepository.getStatus(CacheKey.SUB_BANKS)
            }.getOrNull()
            if (cachedBanks.isNullOrBlank()) {
                throw BanksCacheIsEmptyException
            }

            val allBanks = cachedBanks.parseBankList(self.gson)
                .map { bankInfo ->
                    BankDictionary(
                        bankInfo.bankName,
                        bankInfo.logoURL,
                        buildDboLink(bankInfo, url)
                    )
                }

            // Parse last selected
            val lastSelectedJson: String? = self.cacheRepository.getStatus(CacheKey.LAST_SUB_SELECTED)
            val lastSelected: List<String> = if (lastSelectedJson.isNullOrEmpty()) {
                emptyList()
            } else {
                self.gson.fromJson<List<String>>(lastSelectedJson, BankListTypeToken().type) ?: emptyList()
            }

            val selectedBanks = lastSelected.mapNotNull { schema ->
                allBanks.firstOrNull { it.dboLink.substringBefore(':') == schema }
            }

            val orderedBanks = buildList {
                addAll(selectedBanks)
                addAll(allBanks.filterNot { it in selectedBanks })
            }

            return orderedBanks
        }
    }

    /**
     * Records only the chosen bank's schema in a most-recent-first list of at most three, kept
     * separately for QR and subscription links; the URL is classified by kind but not checked
     * against the host patterns.
     */
    override fun saveBankDictionary(
        url: String?,
        bankDictionary: BankDictionary
    ) {
        if (url == null) {
            throw InvalidUrlStringException(null)
        }

        if (url.isQrLink()) {
            val lastSelectedJson: String? = cacheRepository.getStatus(CacheKey.LAST_QR_SELECTED)
            val lastSelected: MutableList<String> = if (lastSelectedJson.isNullOrEmpty()) {
                mutableListOf()
            } else {
                gson.fromJson(lastSelectedJson, BankListTypeToken().type) ?: mutableListOf()
            }
            // The schema is taken as the text before the first ':' of dboLink, which is where
            // buildDboLink put it.
            val schema = bankDictionary.dboLink.substringBefore(':')
            lastSelected.remove(schema)
            lastSelected.add(0, schema)
            // Removing before inserting keeps each schema once: from ["a","b","c"], saving "c"
            // gives ["c","a","b"], and saving "d" gives ["d","a","b"] after take(3).
            val updatedJson = gson.toJson(lastSelected.take(3))
            cacheRepository.setStatus(CacheKey.LAST_QR_SELECTED, updatedJson)
        } else if (url.isSubscriptionLink()) {
            val lastSelectedJson: String? = cacheRepository.getStatus(CacheKey.LAST_SUB_SELECTED)
            val lastSelected: MutableList<String> = if (lastSelectedJson.isNullOrEmpty()) {
                mutableListOf()
            } else {
                gson.fromJson(lastSelectedJson, BankListTypeToken().type) ?: mutableListOf()
            }
            val schema = bankDictionary.dboLink.substringBefore(':')
            lastSelected.remove(schema)
            lastSelected.add(0, schema)
            val updatedJson = gson.toJson(lastSelected.take(3))
            cacheRepository.setStatus(CacheKey.LAST_SUB_SELECTED, updatedJson)
        } else {
            throw InvalidUrlStringException(url)
        }
    }

    /**
     * Classifies the link, then validates it against the matching host pattern; a null,
     * unclassified or non-matching URL throws InvalidUrlStringException.
     */
    override fun clearBankDictionary(url: String?) {
        if (url == null) {
            throw InvalidUrlStringException(null)
        }

        if (url.isQrLink()) {
            verifyQrUrl(url)
        } else if (url.isSubscriptionLink()) {
            verifySubUrl(url)
        } else {
            throw InvalidUrlStringException(url)
        }
    }

    /**
     * Null and unclassified URLs throw as soon as this is called, but a pattern mismatch throws
     * only when the returned flow is collected, since that check runs inside the flow builder.
     */
    override fun observeBankDictionary(url: String?): Flow<List<BankDictionary>> {
        if (url == null) {
            throw InvalidUrlStringException(null)
        }

        return if (url.isQrLink()) {
            flow {
                if (!qrUrlPattern.matcher(url).matches()) throw InvalidUrlStringException(url)

                if (cacheRepository.isStatusSet(CacheKey.QR_BANKS)) {
                    val data = collectQrBanks(this@BankInfoRepository, url)
                    emit(data)
                }
                // Emit again with the refreshed cache after a successful sync
                if (syncRepository.isAvailable()) {
                    // This rebuilds the list from the cache, not from the network; if the cached
                    // string is null or blank at this point, collectQrBanks throws
                    // BanksCacheIsEmptyException and the flow fails before the empty-list step.
                    val data = collectQrBanks(this@BankInfoRepository, url)
                    emit(data)
                }

                // A collector therefore gets up to two lists when the key stays set, and a single
                // empty list when the key stays unset and no sync is available.
                if (!cacheRepository.isStatusSet(CacheKey.QR_BANKS)) {
                    emit(emptyList())
                }
            }
        } else if (url.isSubscriptionLink()) {
            flow {
                if (!subUrlPattern.matcher(url).matches()) throw InvalidUrlStringException(url)

                if (cacheRepository.isStatusSet(CacheKey.SUB_BANKS)) {
                    val data = collectSubBanks(this@BankInfoRepository, url)
                    emit(data)
                }
                // Emit again with the refreshed cache after a successful sync
                if (syncRepository.isEnabled()) {
                    // The subscription branch gates this step on isEnabled, where the QR branch
                    // uses isAvailable.
                    val data = collectSubBanks(this@BankInfoRepository, url)
                    emit(data)
                }

                if (!cacheRepository.isStatusSet(CacheKey.SUB_BANKS)) {
                    emit(emptyList())
                }
            }
        } else {
            throw InvalidUrlStringException(url)
        }
    }
}
