package com.rsa.accident.osago.sdk.internal;

/**
 * By default every cookie is accepted: validate never throws and match always returns true.
 */
public abstract class AbstractCookieValidator implements CookieAttributeValidator {
    @Override
    public void validate(CookieData cookie, CookieSource originator) throws InvalidCookieException { }

    @Override
    public boolean match(CookieData cookie, CookieSource originator) { return true; }
}
