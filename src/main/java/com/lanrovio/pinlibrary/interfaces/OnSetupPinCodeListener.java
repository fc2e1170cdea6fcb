/*
 * Callback reporting the result of PIN setup, passing the passcode on success.
 */
package com.lanrovio.pinlibrary.interfaces;

public interface OnSetupPinCodeListener {

    void onSuccess(final String passcode);

    void onFail();
}
