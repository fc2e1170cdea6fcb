package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.util.Args;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * An {@link InetSocketAddress} to be used for establishing connections to an
 * {@link HttpHost HTTP host}.
 *
 * @see InetSocketAddress
 */
@Deprecated
public final class HttpHostAddress extends InetSocketAddress {
    public final HttpHost host;

    public HttpHostAddress(HttpHost host, InetAddress address, int port) {
        super(address, port);
        // The host is checked before it is stored, so host is never null after construction.
        Args.notNull(host, "HTTP host");
        this.host = host;
    }

    @Override
    public String toString() {
        // Prints the host name instead of the resolved IP, e.g. host api on port 443 prints
        // api:443.
        return this.host.getHostName() + ":" + this.getPort();
    }
}
