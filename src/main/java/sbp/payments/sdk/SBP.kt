@file:OptIn(KoinInternalApi::class)

package sbp.payments.sdk

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.di.KoinHolder
import app.payments.BankDictionaryStore
import core.Defaults
import di.KoinProvider
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference
import org.koin.core.annotation.KoinInternalApi
import sbp.payments.sdk.entity.BankDictionary
import sbp.payments.sdk.presentation.BankListDialogFragment
import sbp.payments.sdk.presentation.BankListFragment

object SBP {
    const val REQUEST_KEY = "sbp.payments.sdk.request.key"
    const val PARAM_OPENED = "sbp.payments.sdk.opened"

    /**
     * Инициализация фабрики-синглтона.
     */
    fun init(context: Context) {
        // Only fills unset values, so repeated init calls keep the first factory and context.
        if (KoinHolder.factory == null) {
            KoinHolder.factory = Defaults.DEFAULT_FACTORY
        }
        if (KoinHolder.appContextRef?.get() == null) {
            // Application context is held weakly so the SDK never pins an Activity.
            KoinHolder.appContextRef = WeakReference(context.applicationContext)
        }
    }

    /**
     * Вызов через FragmentManager диалога выбора банка [BankListDialogFragment]
     * Смотри также:
     * - [getBankList]
     * - [showBankSelectorFragment]
     */
    fun showBankSelectorBottomSheetDialog(fragmentManager: FragmentManager, url: String?) {
        // The repository checks the URL first, so a null or unknown URL throws
        // InvalidUrlStringException before the dialog is shown.
        getRepository().clearBankDictionary(url)
        val dialogUrl: String = url!!
        // The tag check stops a second dialog when the call repeats, for example on double taps.
        if (fragmentManager
                .findFragmentByTag("sbp.payments.sdk.presentation.BankListDialogFragment") == null
        ) {
            BankListDialogFragment().apply {
                val args = bundleOf("sbp.payments.sdk.presentation.url" to dialogUrl)
                arguments = args
                show(fragmentManager, "sbp.payments.sdk.presentation.BankListDialogFragment")
            }
        }
    }

    /**
     * В случае, если приложение уже использует BottomSheetDialogFragment,
     * для показа диалога выбора банков, можно использовать фрагмент, представленный,
     * как: sbp.payments.sdk.presentation.BankListFragment.
     */
    fun showBankSelectorFragment(url: String?): BankListFragment {
        // Same order as the dialog: the repository checks the URL first.
        getRepository().clearBankDictionary(url)
        val fragmentUrl: String = url!!
        // The caller owns showing this fragment; the URL travels in its arguments.
        return BankListFragment().apply {
            val args = bundleOf("sbp.payments.sdk.presentation.url" to fragmentUrl)
            arguments = args
        }
    }

    /**
     * Если необходимо иметь контроль над отображением UI, можнто получить коллекцию
     * [BankDictionary] и самостоятельно отобразить UI
     */
    fun getBankList(url: String?): Flow<List<BankDictionary>> {
        val repository = getRepository()
        // The URL is checked by the repository before the list is loaded for it.
        return repository.also { r ->
            r.clearBankDictionary(url)
        }.observeBankDictionary(url)
    }

    /**
     * Resolved from the Koin root scope on every call.
     */
    private fun getRepository(): BankDictionaryStore =
        KoinProvider.getKoinApplication().koin.scopeRegistry.rootScope.get()
}
