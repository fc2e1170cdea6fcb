/*
 * Exposes only the workstation string and the principal; no password accessor is part of this
 * interface.
 */
package com.rsa.accident.osago.sdk.internal;

import java.security.Principal;

/**
 * Credentials that name a principal and the workstation it signs in from.
 */
public interface AuthCredentials {
    String getWorkstation();

    Principal getUserPrincipal();
}
