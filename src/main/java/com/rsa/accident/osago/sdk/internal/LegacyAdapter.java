/*
 * Builds a DefaultHttpClient from parameters and a connection manager, taking them in the reverse
 * order of the parent constructor.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.conn.ClientConnectionManager;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpParams;

@Deprecated
public final class LegacyAdapter extends DefaultHttpClient {

    public LegacyAdapter(HttpParams params, ClientConnectionManager client) {
        super(client, params);
    }

}
