/*
 * Builds a view intent for PAY_LINK with the invoice id as its bankInvoiceId query parameter, used
 * both to check that some app handles the link and to open it.
 */
package taldavel.sdk.sberpaysdk.domain

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the bank's app on an invoice through its pay deep link; the bank returns to the host app
 * through the deep link the host sent with the payment request.
 */
class SberbankOnlineManager {

    /**
     * True when an installed app takes the bank's pay link.
     */
    fun isSberbankOnlineInstalled(context: Context): Boolean {
        // Intent filters do not match on query parameters, so the invoice id plays no part in this
        // check.
        return payIntent("").resolveActivity(context.packageManager) != null
    }

    /**
     * Throws ActivityNotFoundException when no app takes the link; callers show a payment error.
     */
    fun openSberbankOnline(context: Context, bankInvoiceId: String) {
        val intent = payIntent(bankInvoiceId)
        // Started from a non-activity context, the bank's app needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    private fun payIntent(bankInvoiceId: String): Intent {
        // appendQueryParameter encodes the id, so an id "a b" becomes ?bankInvoiceId=a%20b.
        val uri = Uri.parse(PAY_LINK).buildUpon()
            .appendQueryParameter("bankInvoiceId", bankInvoiceId)
            .build()
        return Intent(Intent.ACTION_VIEW, uri)
    }

    companion object {
        const val PAY_LINK = "sberpay://invoicing/v2"
    }
}
