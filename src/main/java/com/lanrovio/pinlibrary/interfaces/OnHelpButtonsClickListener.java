/*
 * Click callbacks for the forgot-PIN and skip buttons, each receiving the clicked view.
 */
package com.lanrovio.pinlibrary.interfaces;

import android.view.View;

public interface OnHelpButtonsClickListener {
    void onForgotPinCode(View view);

    void onSkip(View view);
}
