/*
 * Credentials object that carries neither a user principal nor a workstation: both getters return
 * null, and equality, hashing and the text form are all built from those same null values.
 */
package com.rsa.accident.osago.sdk.internal;

import cz.msebera.android.httpclient.util.LangUtils;

import java.io.Serializable;
import java.security.Principal;

public final class AuthPrincipal implements AuthCredentials, Serializable {
    @Override
    public final String getWorkstation() {
        return null;
    }

    @Override
    public final Principal getUserPrincipal() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Both comparisons are of null with null, so any two AuthPrincipal instances compare
        // equal.
        if (o instanceof AuthPrincipal) {
            return (LangUtils.equals(null, null)) && LangUtils.equals(null, null);
        }
        else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Every instance yields the same hash, which keeps hashCode consistent with equals.
        int hash = 17;
        hash = LangUtils.hashCode(hash, null);
        hash = LangUtils.hashCode(hash, null);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("[principal: ");
        buffer.append((Object) null);
        buffer.append("][workstation: ");
        buffer.append((String) null);
        buffer.append("]");
        return buffer.toString();
    }
}
