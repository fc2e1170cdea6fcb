/*
 * Receives barcode scan callbacks; onResults has an empty default, so implementers need only
 * provide onResult.
 */
package com.rsa.accident.osago.sdk.internal;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

public interface ScanListener {
    void onResult(BarcodeResult result);
    default void onResults(List<ResultPoint> list) {
    }
}
