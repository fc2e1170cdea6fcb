/*
 * A listener contract with a single method, onBankSelected, taking no arguments.
 */
package sbp.payments.sdk

interface SBPResult {
    fun onBankSelected()
}
