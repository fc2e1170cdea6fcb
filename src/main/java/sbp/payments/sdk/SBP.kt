package sbp.payments.sdk

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import core.AppHolder
import core.Defaults
import data.BankRepository
import di.KoinProvider
import kotlinx.coroutines.flow.Flow
import java.lang.ref.WeakReference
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
        if (AppHolder.factory == null) {
            AppHolder.factory = Defaults.DEFAULT_FACTORY
        }
        if (AppHolder.appContext?.get() == null) {
            // Application context is held weakly so the SDK never pins an Activity.
            AppHolder.appContext = WeakReference(context.applicationContext)
        }
    }

    /**
     * Вызов через FragmentManager диалога выбора банка [BankListDialogFragment]
     * Смотри также:
     * - [getBankList]
     * - [showBankSelectorFragment]
     */
    fun showBankSelectorBottomSheetDialog(fragmentManager: FragmentManager, url: String?) {
        // The URL is saved before the null check, so a null URL is still stored before the crash.
        getRepository().saveUrl(url)
        // Нулевой url приводит к NullPointerException до показа диалога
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
        // Same order as the dialog: save first, then a null URL throws.
        getRepository().saveUrl(url)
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
        // The URL is saved in the repository before the list is loaded for it.
        return repository.also { r ->
            r.saveUrl(url)
        }.loadBankList(url)
    }

    /**
     * Resolved from the Koin root scope on every call.
     */
    private fun getRepository(): BankRepository =
        KoinProvider.getKoinApplication().koin.scopeRegistry.rootScope.get()
}
