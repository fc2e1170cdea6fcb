/*
 * Declares a Stream subtype whose implementations also report a string tag.
 */
package com.rsa.accident.osago.sdk.internal;

public interface TaggedSource extends Stream {

    String getTag();
}
