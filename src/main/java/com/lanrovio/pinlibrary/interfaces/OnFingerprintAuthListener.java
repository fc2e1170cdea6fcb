/*
 * Callback telling the caller whether fingerprint authentication succeeded or failed.
 */
package com.lanrovio.pinlibrary.interfaces;

public interface OnFingerprintAuthListener {
    void onAuthenticated();

    void onError();
}
