/*
 * Static guard the graph builder uses to reject values that were never set; the private
 * constructor prevents instances. For example, requireSet(null, Foo.class) throws with Foo's
 * canonical name followed by " must be set".
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * Checks of the graph builder.
 */
public final class BuilderChecks {

    private BuilderChecks() {
    }

    /**
     * Throws IllegalStateException naming the type when a required value was not set.
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
