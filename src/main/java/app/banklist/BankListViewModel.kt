/*
 * Holds bank list state by combining the stored dictionary for the url with the search query into
 * filtered banks, while selection events go through a buffered channel. Store and resolver come
 * from the Koin root scope, so Koin must be running before this view model is built.
 */
@file:OptIn(KoinInternalApi::class)

package app.banklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.links.DeepLinkResolver
import app.links.requireKoinApplication
import app.payments.BankDictionaryStore
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import org.koin.core.annotation.KoinInternalApi

class BankListViewModel(val url: String) : ViewModel() {

    val bankDictionaryRepository = requireKoinApplication().koin.scopeRegistry.rootScope.get<BankDictionaryStore>()
    val resolver = requireKoinApplication().koin.scopeRegistry.rootScope.get<DeepLinkResolver>()

    val searchQuery = MutableStateFlow<String?>(null)

    val filteredBanks = combine(bankDictionaryRepository.observeBankDictionary(url), searchQuery) { banks, query ->
        when {
            // Null or blank shows everything; query "ab" keeps both "Abc" and "cAB".
            query.isNullOrBlank() -> banks
            else -> banks.filter { bankDictionary ->
                bankDictionary.bankName.contains(query, ignoreCase = true)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * receiveAsFlow hands each event to one collector only once.
     */
    val resultChannel = Channel<BankListEvent>(Channel.BUFFERED)
    val resultFlow: Flow<BankListEvent> = resultChannel.receiveAsFlow()
}
