/*
 * PIN entry callbacks: verifyPinCode lets the listener judge an entered passcode, and the others
 * report outcomes.
 */
package com.lanrovio.pinlibrary.interfaces;

public interface OnPinCodeListener {

    void onPinError(final int trialLeft);

    void onPinEnterFail();

    void onPinEntered(final String pinCode);

    boolean verifyPinCode(String passcode);

}
