/*
 * A final class with no fields or methods; only Java's default constructor exists.
 */
package com.rsa.accident.osago.sdk.internal;

public final class EmptyHolder {
}
