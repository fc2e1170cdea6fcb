/*
 * Pairs an integer code with its raw byte payload, stored exactly as passed.
 */
package com.rsa.accident.osago.sdk.internal;

public final class CodedPayload {

    public final int code;
    public final byte[] payload;

    public CodedPayload(int code, byte[] payload) {
        this.code = code;
        this.payload = payload;
    }
}
