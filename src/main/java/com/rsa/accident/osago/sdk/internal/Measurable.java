/*
 * Anything that can report its length as an int.
 */
package com.rsa.accident.osago.sdk.internal;

public interface Measurable {

    int length();
}
