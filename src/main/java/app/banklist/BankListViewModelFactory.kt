/*
 * Supplies a BankListViewModel built with the stored URL; create ignores modelClass, so a request
 * for any other class fails only at the caller's cast.
 */
package app.banklist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Hands the payment URL to BankListViewModel, which has no no-argument constructor.
 */
class BankListViewModelFactory(
    private val url: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = BankListViewModel(url) as T
}
