// Stand-in for play-services-wallet (Google Pay; not served by any registry): the payment result carried in a result Intent as JSON.
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    PaymentData(String json) {
        this.json = json;
    }

    /** The payment data in a result Intent, or null when it holds none. */
    public static PaymentData getFromIntent(Intent data) {
        String json = data != null ? data.getStringExtra(EXTRA_PAYMENT_DATA) : null;
        return json != null ? new PaymentData(json) : null;
    }

    public String toJson() {
        return json;
    }
}
