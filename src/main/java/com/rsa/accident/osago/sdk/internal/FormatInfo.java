/*
 * An immutable pair built by MatrixReader.readFormatInfo from two level bits and three mask bits,
 * so maskIndex there is always 0 to 7.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * The error correction level and data mask index that a QR symbol's format information holds.
 */
public final class FormatInfo {
    public final ErrorCorrectionLevel ecLevel;
    public final int maskIndex;

    public FormatInfo(ErrorCorrectionLevel ecLevel, int maskIndex) {
        this.ecLevel = ecLevel;
        this.maskIndex = maskIndex;
    }
}
