/*
 * validUntil starts as null, meaning no end date. isValidOn treats the end date itself as valid,
 * so a validUntil equal to the date gives true.
 */
package com.rsa.accident.osago.sdk.internal;

import java.util.Date;

/**
 * A named value, valid up to its end date when it has one.
 */
public class NamedItem implements Cloneable {
    public final String name;
    public final String value;
    public Date validUntil;

    public NamedItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public boolean isValidOn(Date date) {
        return validUntil == null || !date.after(validUntil);
    }
}
