/*
 * Holds a normalized host, port, realm and scheme for matching credentials against a server. Hosts
 * are lower-cased and schemes upper-cased with the root locale, and any negative port becomes -1.
 * As a result, equals and hashCode treat differently cased inputs as the same scope.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.util.Args;
import cz.msebera.android.httpclient.util.LangUtils;

import java.util.Locale;

public final class AuthScope {
    public final String host;
    public final int port;
    public final String realm;
    public final String scheme;

    static {
        new AuthScope(null, -1);
    }

    public AuthScope(HttpHost httpHost, String realm, String schemeName) {
        Args.notNull(httpHost, "Host");
        this.host = httpHost.getHostName().toLowerCase(Locale.ROOT);
        // A port of -1 from the host means none was given, so every negative value is stored as
        // -1.
        this.port = httpHost.getPort() < 0 ? -1 : httpHost.getPort();
        this.realm = realm == null ? null : realm;
        this.scheme = schemeName == null ? null : schemeName.toUpperCase(Locale.ROOT);
    }

    public AuthScope(String host, int port) {
        this.host = host == null ? null : host.toLowerCase(Locale.ROOT);
        this.port = port < 0 ? -1 : port;
        this.realm = null;
        this.scheme = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthScope)) {
            return super.equals(o);
        }
        AuthScope that = (AuthScope) o;
        // All four fields must match, and null matches only null.
        return LangUtils.equals(this.host, that.host) && this.port == that.port && LangUtils.equals(this.realm, that.realm) && LangUtils.equals(this.scheme, that.scheme);
    }

    @Override
    public final int hashCode() {
        int hash = 17;
        hash = LangUtils.hashCode(hash, this.host);
        hash = LangUtils.hashCode(hash, this.port);
        hash = LangUtils.hashCode(hash, this.realm);
        return LangUtils.hashCode(hash, this.scheme);
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        if (this.scheme != null) {
            buffer.append(this.scheme.toUpperCase(Locale.ROOT)).append(' ');
        }
        if (this.realm != null) {
            buffer.append('\'').append(this.realm).append('\'');
        } else {
            buffer.append("<any realm>");
        }
        if (this.host != null) {
            buffer.append('@').append(this.host);
            // The port is printed only if it is not -1, the stored form for no port.
            if (this.port >= 0) {
                buffer.append(':').append(this.port);
            }
        }
        return buffer.toString();
    }
}
