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
import links.isQrLink
import links.isSubscriptionLink
import viewmodel.BankListViewModel
import viewmodel.BankListViewModelFactory
import viewmodel.SearchTextWatcher
import viewmodel.collectBankList
import viewmodel.collectSearchQuery
import viewmodel.loadBanks
import kotlinx.coroutines.launch
import sbp.payments.sdk.R

internal class BankListFragment : Fragment(R.layout.fragment_bank_list) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The view model is created lazily because arguments cannot be read at construction time. The
     * lazy is kept so the search collector can reach it directly.
     */
    private val viewModelLazy = lazy {
        val url = requireArguments().getString("sbp.payments.sdk.presentation.url")!!
        val factory = BankListViewModelFactory(url)
        ViewModelProvider(this, factory)[BankListViewModel::class.java]
    }

    private val viewModel by viewModelLazy

    /**
     * Each adapter callback starts loadBanks in viewModelScope, so the work outlives this
     * fragment's view.
     */
    private val adapter = BankListAdapter {
        viewModel.viewModelScope.launch {
            viewModel.loadBanks(it)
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
        // Both collectors run only while resumed and pause otherwise, so no list updates reach the
        // adapter in the background.
        lifecycleScope.launchWhenResumed {
            viewModel.collectSearchQuery {
                viewModelLazy.value.search(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.collectBankList {
                adapter.submitList(it.data)
            }
        }
        this.view?.findViewById<EditText?>(R.id.search)
            ?.addTextChangedListener(SearchTextWatcher(this))
    }
}
