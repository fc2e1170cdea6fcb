/*
 * Keeps the given array itself, so writes through codewords are seen by every holder of it.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * The codewords found in one column of a barcode, one slot per image row.
 */
public class CodewordColumn {
    public final Codeword[] codewords;

    public CodewordColumn(Codeword[] codewords) {
        this.codewords = codewords;
    }
}
