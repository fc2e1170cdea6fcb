/*
 * dataCount marks where the data codewords end in codewords; every byte after that index is error
 * correction.
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * One error-correction block of a QR symbol: its data codewords followed by its EC codewords.
 */
public final class DataBlock {
    public final int dataCount;
    public final byte[] codewords;

    public DataBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }
}
