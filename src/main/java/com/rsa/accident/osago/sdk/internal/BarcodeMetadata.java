/*
 * Holds three values fixed at construction, taken in column, row, level order. rowCount and
 * errorCorrectionLevel are public final fields, while columnCount is private and read through
 * columnCount().
 */
package com.rsa.accident.osago.sdk.internal;

/**
 * What the row indicators of a barcode tell about it: its data column count, row count and error
 * correction level.
 */
public final class BarcodeMetadata {
    public final int rowCount;
    public final int errorCorrectionLevel;
    private final int columnCount;

    public BarcodeMetadata(int columnCount, int rowCount, int errorCorrectionLevel) {
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    public int columnCount() {
        return columnCount;
    }
}
