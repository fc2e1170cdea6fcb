// Missing part of the pin pad library com.lanrovio.pinlibrary (not served by any registry): what a PinPadView asks for and whom it tells.
package com.lanrovio.pinlibrary.configuration;

import android.content.Context;

import com.lanrovio.pinlibrary.PinPadView;
import com.lanrovio.pinlibrary.interfaces.OnFingerprintAuthListener;
import com.lanrovio.pinlibrary.interfaces.OnHelpButtonsClickListener;
import com.lanrovio.pinlibrary.interfaces.OnPinCodeListener;
import com.lanrovio.pinlibrary.interfaces.OnSetupPinCodeListener;

/** The settings a pin pad runs with; made by ConfigurationBuilder.build, which applies them to the pad. */
public class Configuration {
    public final PinPadView.PinPadUsageMode mode;
    public final boolean useFingerprint;
    public final String pinCodeTitle;
    public final String confirmPinCodeTitle;
    public final String forgotPinCodeTitle;
    public final String skipButtonTitle;
    public final boolean showPinTitle;
    public final boolean showForgotButton;
    public final boolean showSkipButton;
    public final OnPinCodeListener pinCodeListener;
    public final OnSetupPinCodeListener setupPinCodeListener;
    public final OnFingerprintAuthListener fingerprintAuthListener;
    public final OnHelpButtonsClickListener helpButtonsListener;

    private Configuration(ConfigurationBuilder b) {
        mode = b.mode;
        useFingerprint = b.useFingerprint;
        pinCodeTitle = b.text(b.pinCodeTitle);
        confirmPinCodeTitle = b.text(b.confirmPinCodeTitle);
        forgotPinCodeTitle = b.text(b.forgotPinCodeTitle);
        skipButtonTitle = b.text(b.skipButtonTitle);
        showPinTitle = b.showPinTitle;
        showForgotButton = b.showForgotButton;
        showSkipButton = b.showSkipButton;
        pinCodeListener = b.pinCodeListener;
        setupPinCodeListener = b.setupPinCodeListener;
        fingerprintAuthListener = b.fingerprintAuthListener;
        helpButtonsListener = b.helpButtonsListener;
    }

    /** Titles are string resources; a title left unset (0) is empty. The pin title shows unless turned off. */
    public static class ConfigurationBuilder {
        private final Context context;
        private PinPadView.PinPadUsageMode mode = PinPadView.PinPadUsageMode.ENTER;
        private boolean useFingerprint;
        private int pinCodeTitle;
        private int confirmPinCodeTitle;
        private int forgotPinCodeTitle;
        private int skipButtonTitle;
        private boolean showPinTitle = true;
        private boolean showForgotButton;
        private boolean showSkipButton;
        private OnPinCodeListener pinCodeListener;
        private OnSetupPinCodeListener setupPinCodeListener;
        private OnFingerprintAuthListener fingerprintAuthListener;
        private OnHelpButtonsClickListener helpButtonsListener;

        public ConfigurationBuilder(Context context) {
            this.context = context;
        }

        public ConfigurationBuilder mode(PinPadView.PinPadUsageMode mode) {
            this.mode = mode;
            return this;
        }

        public ConfigurationBuilder useFingerprint(boolean useFingerprint) {
            this.useFingerprint = useFingerprint;
            return this;
        }

        public ConfigurationBuilder withPinCodeTitle(int titleRes) {
            pinCodeTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder withConfirmPinCodeTitle(int titleRes) {
            confirmPinCodeTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder withForgotPinCodeTitle(int titleRes) {
            forgotPinCodeTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder withSkipButtonTitle(int titleRes) {
            skipButtonTitle = titleRes;
            return this;
        }

        public ConfigurationBuilder showPinTitle(boolean show) {
            showPinTitle = show;
            return this;
        }

        public ConfigurationBuilder showForgotButton(boolean show) {
            showForgotButton = show;
            return this;
        }

        public ConfigurationBuilder showSkipButton(boolean show) {
            showSkipButton = show;
            return this;
        }

        public ConfigurationBuilder setPinCodeListener(OnPinCodeListener listener) {
            pinCodeListener = listener;
            return this;
        }

        public ConfigurationBuilder setSetupPinCodeListener(OnSetupPinCodeListener listener) {
            setupPinCodeListener = listener;
            return this;
        }

        public ConfigurationBuilder setFingerprintAuthListener(OnFingerprintAuthListener listener) {
            fingerprintAuthListener = listener;
            return this;
        }

        public ConfigurationBuilder setHelpButtonsListener(OnHelpButtonsClickListener listener) {
            helpButtonsListener = listener;
            return this;
        }

        /** Makes the configuration and puts the pad into it (clearing what was typed). */
        public Configuration build(PinPadView pinPadView) {
            Configuration configuration = new Configuration(this);
            pinPadView.setConfiguration(configuration);
            return configuration;
        }

        private String text(int res) {
            return res != 0 ? context.getString(res) : "";
        }
    }
}
