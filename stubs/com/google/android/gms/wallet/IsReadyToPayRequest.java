// Stand-in for play-services-wallet (Google Pay; not served by any registry): the readiness request, kept as its JSON.
package com.google.android.gms.wallet;

public class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) {
        this.json = json;
    }

    public static IsReadyToPayRequest fromJson(String json) {
        return new IsReadyToPayRequest(json);
    }
}
