/*
 * Handles selection events by showing an error dialog for an unresolved link and otherwise opening
 * the bank's dboLink with a view intent. After a successful launch, the bank is saved for the url.
 * The activity is notified if it implements SBPResult, and the parent fragment manager gets a
 * result marking the bank app as opened.
 */
package app.banklist

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import app.deeplink.ResolveResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.FlowCollector
import sbp.payments.sdk.R
import sbp.payments.sdk.SBPResult
import sbp.payments.sdk.presentation.BankListFragment

class SelectionResultCollector(
    private val fragment: BankListFragment
) : FlowCollector<BankListEvent> {

    override suspend fun emit(event: BankListEvent) {
        when (event) {
            is BankListEvent.BankSelected -> event.apply {
                // Checked first so that no intent is attempted for a link the resolver rejected.
                if (resolveStatus == ResolveResult.NOT_RESOLVED) {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.sbp_error_title)
                        .setMessage(R.string.sbp_not_resolved)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(true)
                        .show()
                    return
                }
                kotlin.runCatching { // Защита от неоткрывающейся ссылки
                    // startActivity throws when no activity handles the uri, and runCatching
                    // routes that failure to the same error dialog.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(bankDictionary.dboLink)))
                }.onFailure {
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(R.string.sbp_error_title)
                        .setMessage(R.string.sbp_not_resolved)
                        .setPositiveButton(android.R.string.ok, null)
                        .setCancelable(true)
                        .show()
                }.onSuccess {
                    fragment.viewModel.apply {
                        bankDictionaryRepository.saveBankDictionary(url, bankDictionary)
                    }

                    // Skips the activity callback when the fragment is no longer attached.
                    if (fragment.isAdded) {
                        (fragment.activity as? SBPResult)?.onBankSelected()
                    }

                    fragment.parentFragmentManager.setFragmentResult(
                        "sbp.payments.sdk.request.key",
                        bundleOf("sbp.payments.sdk.opened" to true)
                    )
                }
            }
        }
    }
}
