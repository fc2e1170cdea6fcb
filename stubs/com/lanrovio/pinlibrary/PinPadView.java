// Missing part of the pin pad library com.lanrovio.pinlibrary (not served by any registry): the pin pad itself.
package com.lanrovio.pinlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.lanrovio.pinlibrary.configuration.Configuration;
import com.lanrovio.pinlibrary.fingerprint.CryptoUtils;
import com.lanrovio.pinlibrary.fingerprint.FingerprintUtils;

/**
 * A title, a row of dots (one per digit, filled as digits are typed) and a keypad 1-9, 0 and delete,
 * with the forgot and skip buttons below. Once maxLength digits are typed the code is handled by mode:
 * ENTER asks the pin listener to verify it (a wrong code counts a try; after maxTryCount wrong codes
 * onPinEnterFail), SETUP asks for the code twice and reports the pair to the setup listener.
 */
public class PinPadView extends LinearLayout {
    private static final String FINGERPRINT_KEY_ALIAS = "pinlibrary_fingerprint_key";

    /** What the pad is used for: entering the existing code, or choosing a new one. */
    public enum PinPadUsageMode {
        ENTER,
        SETUP
    }

    private final TextView titleView;
    private final DotsView dotsView;
    private final TextView forgotButton;
    private final TextView skipButton;
    private final TextView[] keys = new TextView[11];
    private final StringBuilder code = new StringBuilder();
    private Configuration configuration;
    private int color = 0xFF212121;
    private int maxLength = 4;
    private int maxTryCount = 3;
    private int failedTries;
    private String firstSetupCode;
    private CancellationSignal fingerprintSignal;

    public PinPadView(Context context) {
        this(context, null);
    }

    public PinPadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinPadView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PinPadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(16);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setPadding(pad, pad, pad, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        dotsView = new DotsView(context);
        addView(dotsView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(32)));

        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        for (int i = 0; i < 12; i++) {
            TextView key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            if (i < 9 || i == 10) {
                final String digit = String.valueOf(i == 10 ? 0 : i + 1);
                key.setText(digit);
                key.setOnClickListener(v -> onDigit(digit));
                keys[i == 10 ? 9 : i] = key;
            } else if (i == 11) {
                key.setText("\u232B");
                key.setOnClickListener(v -> onDelete());
                keys[10] = key;
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = dp(80);
            lp.height = dp(64);
            keypad.addView(key, lp);
        }
        addView(keypad, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout helpRow = new LinearLayout(context);
        helpRow.setGravity(Gravity.CENTER);
        forgotButton = new TextView(context);
        forgotButton.setPadding(pad, pad, pad, pad);
        forgotButton.setOnClickListener(v -> {
            if (configuration != null && configuration.helpButtonsListener != null) configuration.helpButtonsListener.onForgotPinCode(v);
        });
        skipButton = new TextView(context);
        skipButton.setPadding(pad, pad, pad, pad);
        skipButton.setOnClickListener(v -> {
            if (configuration != null && configuration.helpButtonsListener != null) configuration.helpButtonsListener.onSkip(v);
        });
        helpRow.addView(forgotButton);
        helpRow.addView(skipButton);
        addView(helpRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        applyColor();
        applyConfiguration();
    }

    /** The colour of the keys, the dots and the buttons. */
    public void setColor(int color) {
        this.color = color;
        applyColor();
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        reset();
    }

    /** How many wrong codes may be entered before onPinEnterFail. */
    public void setMaxTryCount(int maxTryCount) {
        this.maxTryCount = maxTryCount;
    }

    /** Clears the typed digits and the wrong tries, and starts a setup over at its first entry. */
    public void reset() {
        code.setLength(0);
        failedTries = 0;
        firstSetupCode = null;
        if (configuration != null) applyConfiguration();
        dotsView.invalidate();
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        stopFingerprintScanner();
        reset();
    }

    /** In ENTER mode with fingerprint on and a usable sensor, listens for a finger until stopped. */
    public void startFingerprintScanner() {
        stopFingerprintScanner();
        if (configuration == null || !configuration.useFingerprint || configuration.fingerprintAuthListener == null
                || configuration.mode != PinPadUsageMode.ENTER || !FingerprintUtils.checkSensorState(getContext())) {
            return;
        }
        final Configuration listening = configuration;
        fingerprintSignal = new CancellationSignal();
        FingerprintManagerCompat.from(getContext()).authenticate(new CryptoUtils(FINGERPRINT_KEY_ALIAS).getCryptoObject(),
                0, fingerprintSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        fingerprintSignal = null;
                        listening.fingerprintAuthListener.onAuthenticated();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        listening.fingerprintAuthListener.onError();
                    }
                }, null);
    }

    public void stopFingerprintScanner() {
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
            fingerprintSignal = null;
        }
    }

    private void onDigit(String digit) {
        if (code.length() >= maxLength) return;
        code.append(digit);
        dotsView.invalidate();
        if (code.length() == maxLength) onCodeComplete(code.toString());
    }

    private void onDelete() {
        if (code.length() == 0) return;
        code.setLength(code.length() - 1);
        dotsView.invalidate();
    }

    private void onCodeComplete(String entered) {
        code.setLength(0);
        dotsView.invalidate();
        if (configuration == null) return;
        if (configuration.mode == PinPadUsageMode.SETUP) {
            if (firstSetupCode == null) {
                firstSetupCode = entered;
                titleView.setText(configuration.confirmPinCodeTitle);
                return;
            }
            boolean same = firstSetupCode.equals(entered);
            firstSetupCode = null;
            titleView.setText(configuration.pinCodeTitle);
            if (configuration.setupPinCodeListener != null) {
                if (same) configuration.setupPinCodeListener.onSuccess(entered);
                else configuration.setupPinCodeListener.onFail();
            }
            return;
        }
        if (configuration.pinCodeListener == null) return;
        if (configuration.pinCodeListener.verifyPinCode(entered)) {
            failedTries = 0;
            configuration.pinCodeListener.onPinEntered(entered);
            return;
        }
        failedTries++;
        int left = maxTryCount - failedTries;
        if (left > 0) {
            configuration.pinCodeListener.onPinError(left);
        } else {
            failedTries = 0;
            configuration.pinCodeListener.onPinEnterFail();
        }
    }

    private void applyConfiguration() {
        Configuration c = configuration;
        titleView.setText(c != null ? c.pinCodeTitle : "");
        titleView.setVisibility(c == null || c.showPinTitle ? VISIBLE : GONE);
        forgotButton.setText(c != null ? c.forgotPinCodeTitle : "");
        forgotButton.setVisibility(c != null && c.showForgotButton ? VISIBLE : GONE);
        skipButton.setText(c != null ? c.skipButtonTitle : "");
        skipButton.setVisibility(c != null && c.showSkipButton ? VISIBLE : GONE);
    }

    private void applyColor() {
        for (TextView key : keys) if (key != null) key.setTextColor(color);
        forgotButton.setTextColor(color);
        skipButton.setTextColor(color);
        dotsView.invalidate();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** maxLength circles in a row, the first ones filled for the digits typed so far. */
    private final class DotsView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotsView(Context context) {
            super(context);
            paint.setStrokeWidth(dp(2));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = dp(6);
            float step = radius * 4;
            float startX = (getWidth() - (maxLength - 1) * step) / 2f;
            float cy = getHeight() / 2f;
            paint.setColor(color);
            for (int i = 0; i < maxLength; i++) {
                paint.setStyle(i < code.length() ? Paint.Style.FILL : Paint.Style.STROKE);
                canvas.drawCircle(startX + i * step, cy, radius - paint.getStrokeWidth() / 2, paint);
            }
        }
    }
}
