package com.rsa.accident.osago.sdk.internal;

import java.util.List;

public interface ScanListener {
    void onResult(ScanResult result);
    /**
     * Optional batch callback; the default implementation ignores the list.
     */
    default void onResults(List<ScanItem> list) {
    }
}
