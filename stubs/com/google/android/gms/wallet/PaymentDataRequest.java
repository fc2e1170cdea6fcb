// Stand-in for play-services-wallet (Google Pay; not served by any registry): the payment request, kept as its JSON.
package com.google.android.gms.wallet;

public class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }
}
