/*
 * Resolves the tapped bank's dboLink and queues the selection event for the fragment's result
 * collector.
 */
package app.banklist

import sbp.payments.sdk.entity.BankDictionary

class BankSelectionHandler(
    private val viewModel: BankListViewModel,
    private val bank: BankDictionary
) {

    fun handle() {
        val resolveStatus = viewModel.resolver.resolve(bank.dboLink)
        viewModel.resultChannel.trySend(BankListEvent.BankSelected(bank, resolveStatus))
    }
}
