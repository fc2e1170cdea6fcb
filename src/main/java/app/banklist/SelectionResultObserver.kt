/*
 * Suspends while collecting selection events into the fragment's result collector.
 */
package app.banklist

import sbp.payments.sdk.presentation.BankListFragment

class SelectionResultObserver(
    private val fragment: BankListFragment
) {

    suspend fun observe() {
        fragment.viewModel.resultFlow.collect(SelectionResultCollector(fragment))
    }
}
