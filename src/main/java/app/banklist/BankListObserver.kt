/*
 * Suspends while collecting filtered banks into the fragment's list collector.
 */
package app.banklist

import sbp.payments.sdk.presentation.BankListFragment

class BankListObserver(
    private val fragment: BankListFragment
) {

    suspend fun observe() {
        fragment.viewModel.filteredBanks.collect(BankListCollector(fragment))
    }
}
