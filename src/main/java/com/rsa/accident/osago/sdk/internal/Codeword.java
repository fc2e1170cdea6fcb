/*
 * Holds one decoded codeword. value and bucket are fixed at construction, while rowNumber stays
 * open for later assignment.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * One codeword read from the image: its value, its cluster (bucket 0, 3 or 6) and the barcode row
 * it belongs to, -1 until that is known.
 */
public final class Codeword {
    public final int value;
    public final int bucket;
    public int rowNumber = -1;

    public Codeword(int value, int bucket) {
        this.value = value;
        this.bucket = bucket;
    }
}
