/*
 * Feeds each edit of the search field into the view model's query flow, which re-filters the bank
 * list; only afterTextChanged acts.
 */
package app.banklist

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sbp.payments.sdk.presentation.BankListFragment

class SearchTextWatcher(
    private val fragment: BankListFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        val searchQuery = s?.toString()
        // emit suspends, so it is launched in viewModelScope; the state flow keeps only the latest
        // query.
        viewModel.viewModelScope.launch {
            viewModel.searchQuery.emit(searchQuery)
        }
    }
}
