/*
 * Defines the selection event, which pairs a chosen bank with its resolve result.
 */
package app.banklist

import app.deeplink.ResolveResult
import sbp.payments.sdk.entity.BankDictionary

sealed interface BankListEvent {
    data class BankSelected(
        val bankDictionary: BankDictionary,
        val resolveStatus: ResolveResult
    ) : BankListEvent
}
