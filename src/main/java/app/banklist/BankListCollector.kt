/*
 * Renders each filtered bank list on the fragment: a null list shows the progress bar, an empty
 * one shows the no-banks text, and every list, null included, is handed to the adapter.
 */
package app.banklist

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.flow.FlowCollector
import sbp.payments.sdk.R
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.presentation.BankListFragment

class BankListCollector(
    private val fragment: BankListFragment
) : FlowCollector<List<BankDictionary>?> {

    override suspend fun emit(banks: List<BankDictionary>?) {
        // Null means the state flow has no data yet, so loading stays visible.
        fragment.view?.findViewById<ProgressBar>(R.id.progressBar)
            ?.apply { visibility = if(banks == null) View.VISIBLE else View.GONE }

        fragment.view?.findViewById<TextView>(R.id.no_banks)
            ?.apply { visibility = if(banks?.isEmpty() == true) View.VISIBLE else View.GONE }

        fragment.adapter.submitList(banks)
    }
}
