/*
 * Shows the bank list in a bottom sheet: the sheet is expanded, one BankListFragment is hosted
 * with the same url argument, and the title is set from the url's link type. The child reports
 * back through a fragment result under the request key, and a result whose opened flag is true
 * closes the sheet, as does the close button.
 */
package sbp.payments.sdk.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.links.isQrLink
import app.links.isSubscriptionLink
import sbp.payments.sdk.R

internal class BankListDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val zero = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // The child fragment manager restores the child after recreation, so the child is looked
        // up by its class-name tag and added only when absent, which avoids a second copy.
        if (childFragmentManager.findFragmentByTag(BankListFragment::class.java.name) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment,
                    BankListFragment().apply {
                        // The url argument must be present; the !! throws when the dialog was
                        // created without it.
                        arguments = bundleOf(
                            "sbp.payments.sdk.presentation.url" to this@BankListDialogFragment.requireArguments()
                                .getString("sbp.payments.sdk.presentation.url")!!
                        )
                    },
                    BankListFragment::class.java.name
                )
                .commitAllowingStateLoss()
        }
        // Bound to the view lifecycle, so the listener is removed with the view and registered
        // again on each view creation.
        childFragmentManager.setFragmentResultListener(
            "sbp.payments.sdk.request.key",
            viewLifecycleOwner,
            ::onRequestResult
        )
        view.findViewById<ImageView?>(R.id.buttonClose)?.setOnClickListener {
            onCloseClicked(it)
        }

        // A subscription link title takes precedence over a QR link title
        val titleTextView = this.view?.findViewById<TextView>(R.id.title)
        titleTextView?.apply {
            val url = requireArguments().getString("sbp.payments.sdk.presentation.url")
            if (url != null && url.isQrLink()) {
                text = getString(R.string.sbp_qr_dialog_title)
            }
            val subscriptionUrl = requireArguments().getString("sbp.payments.sdk.presentation.url")
            // This check runs after the QR one, so a url matching both ends with the subscription
            // title; a url matching neither keeps the layout's text.
            if (subscriptionUrl != null && subscriptionUrl.isSubscriptionLink()) {
                text = getString(R.string.sbp_sub_dialog_title)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_bank_list, container, false)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    override fun getTheme() = R.style.ThemeOverlay_Sbp_BottomSheetDialog

    private fun onRequestResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "sbp.payments.sdk.request.key") {
            // getBoolean gives false when the key is absent, so only an explicit true dismisses.
            if (bundle.getBoolean("sbp.payments.sdk.opened")) {
                dismiss()
            }
        }
    }
}
