package com.rsa.accident.osago.sdk.internal;

@Deprecated
public final class LegacyAdapter extends HttpClientBase {

    public LegacyAdapter(ClientParams params, ClientConnector client) {
        super(params, client);
        // initialize runs as the last constructor step, after the base constructor has finished.
        this.initialize();
    }

}
