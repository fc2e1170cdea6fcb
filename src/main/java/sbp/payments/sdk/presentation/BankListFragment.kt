package sbp.payments.sdk.presentation

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.banks.BankListAdapter
import app.banklist.BankListObserver
import app.banklist.BankListViewModel
import app.banklist.BankListViewModelFactory
import app.banklist.BankSelectionHandler
import app.banklist.SearchTextWatcher
import app.banklist.SelectionResultObserver
import app.links.isQrLink
import app.links.isSubscriptionLink
import kotlinx.coroutines.launch
import sbp.payments.sdk.R

class BankListFragment : Fragment(R.layout.fragment_bank_list) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The view model is created lazily because arguments cannot be read at construction time.
     */
    private val viewModelLazy = lazy {
        val url = requireArguments().getString("sbp.payments.sdk.presentation.url")!!
        val factory = BankListViewModelFactory(url)
        ViewModelProvider(this, factory)[BankListViewModel::class.java]
    }

    val viewModel by viewModelLazy

    /**
     * Each adapter callback handles the selection in viewModelScope, so the work outlives this
     * fragment's view.
     */
    internal val adapter = BankListAdapter {
        viewModel.viewModelScope.launch {
            BankSelectionHandler(viewModel, it).handle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A subscription link title takes precedence over a QR link title
        val titleTextView = this.view?.findViewById<TextView>(R.id.title)
        titleTextView?.apply {
            val url = requireArguments().getString("sbp.payments.sdk.presentation.url")
            if (url != null && url.isQrLink()) {
                text = getString(R.string.sbp_qr_dialog_title)
            }
            val subscriptionUrl = requireArguments().getString("sbp.payments.sdk.presentation.url")
            if (subscriptionUrl != null && subscriptionUrl.isSubscriptionLink()) {
                text = getString(R.string.sbp_sub_dialog_title)
            }
        }
        this.view?.findViewById<RecyclerView?>(R.id.banks)?.adapter = adapter
        // Restores the last query to the field before the text watcher is attached, so this
        // setText does not go through the watcher.
        viewModel.searchQuery.value?.let {
            this.view?.findViewById<EditText?>(R.id.search)?.setText(it)
        }
        // Both collectors (selection results and the bank list) run only while resumed and pause
        // otherwise, so no list updates reach the adapter in the background.
        lifecycleScope.launchWhenResumed {
            SelectionResultObserver(this@BankListFragment).observe()
        }
        lifecycleScope.launchWhenResumed {
            BankListObserver(this@BankListFragment).observe()
        }
        this.view?.findViewById<EditText?>(R.id.search)
            ?.addTextChangedListener(SearchTextWatcher(this))
    }
}
