/*
 * Shows a full-screen white overlay holding a ResoPinpad that asks for a four-character PIN or a
 * fingerprint before the screen beneath can be used. authenticate() reads the app's system
 * settings and shows the overlay and starts the fingerprint scanner only when the user is logged
 * in, a PIN is installed and local authentication is not yet marked complete. A correct PIN or a
 * fingerprint success marks local authentication complete, stops the scanner and hides the
 * overlay. A failed PIN entry or the forgot-PIN button is passed to the Callback as a forced
 * logout.
 */
package ru.alsano.app.component.auth;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrovio.pinlibrary.configuration.Configuration;
import com.lanrovio.pinlibrary.interfaces.OnFingerprintAuthListener;
import com.lanrovio.pinlibrary.interfaces.OnHelpButtonsClickListener;
import com.lanrovio.pinlibrary.interfaces.OnPinCodeListener;

import ru.alsano.app.R;
import ru.alsano.app.component.pin.ResoPinpad;
import ru.alsano.app.core.App;

public class AuthenticatorView extends FrameLayout implements OnPinCodeListener, OnHelpButtonsClickListener, OnFingerprintAuthListener {
    ResoPinpad pinpad;
    /**
     * May be null; every use checks for null, so without a callback the failure and forgot-PIN
     * events do nothing.
     */
    Callback callback;

    public interface Callback {
        void onForceLogout();

        void onSwitchAccounts();
    }

    public AuthenticatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configure(context, attrs, 0);
    }

    public AuthenticatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configure(context, attrs, defStyleAttr);
    }

    public AuthenticatorView(@NonNull Context context) {
        super(context);
        configure(context, null, 0);
    }

    public AuthenticatorView(@NonNull Context context, Callback callback) {
        super(context);
        this.callback = callback;
        configure(context, null, 0);
    }

    /**
     * The view starts GONE so nothing is shown until authenticate() decides the overlay is needed;
     * the pinpad receives this view's own attrs and default style.
     */
    private void configure(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        setVisibility(GONE);
        setBackgroundColor(Color.WHITE);
        addView(
                pinpad = new ResoPinpad(context, attrs, defStyleAttr)
        );
        // addView without explicit params attaches default FrameLayout params, which is why this
        // cast holds; they are then forced to fill the overlay.
        LayoutParams pinpadLp = ((LayoutParams) pinpad.getLayoutParams());
        pinpadLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        pinpadLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        pinpad.setLayoutParams(pinpadLp);
        pinpad.setColor(getContext().getResources().getColor(R.color.dark_spring_green));
        pinpad.setMaxLength(4);
        pinpad.setMaxTryCount(3);

        // Registers this view as the PIN, fingerprint and help-button listener and applies the
        // configuration to the pinpad, so it must run after the pinpad is created.
        Configuration.ConfigurationBuilder configurationBuilder = ResoPinpad.createEnterModeBuilder(getContext());
        configurationBuilder.setPinCodeListener(this);
        configurationBuilder.setFingerprintAuthListener(this);
        configurationBuilder.setHelpButtonsListener(this);
        configurationBuilder.useFingerprint(true);
        configurationBuilder.build(pinpad);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows clicks so the views beneath the overlay can't be reached
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // The scanner is stopped first so it does not keep listening once the overlay has left the
        // window.
        pinpad.stopFingerprintScanner();
        super.onDetachedFromWindow();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing when any condition fails, and never hides an overlay that is already visible.
     */
    public void authenticate() {
        boolean isVisible = App.getSettings().getSystemSettings().isLoggedIn()
                && App.getSettings().getSystemSettings().isPinInstalled()
                && !App.getSettings().getSystemSettings().isLocalAuthCompleted();
        if (isVisible) {
            setVisibility(VISIBLE);
            pinpad.startFingerprintScanner();
        }
    }

    @Override
    public void onPinEntered(String enteredPinCode) {
        // Marking local authentication complete makes later authenticate() calls leave the overlay
        // hidden.
        App.getSettings().getSystemSettings().setLocalAuthCompleted();
        pinpad.stopFingerprintScanner();
        this.setVisibility(GONE);
    }

    @Override
    public void onPinEnterFail() {
        if (callback != null) callback.onForceLogout();
    }

    @Override
    public boolean verifyPinCode(String enteredPinCode) {
        // The pinpad's check is delegated to the PIN stored in system settings.
        return App.getSettings().getSystemSettings().verifyPin(enteredPinCode);
    }

    @Override
    public void onForgotPinCode(View mView) {
        // Forgetting the PIN is handled exactly like a failed entry: the host is asked to log out.
        if (callback != null) callback.onForceLogout();
    }

    @Override
    public void onAuthenticated() {
        // Fingerprint success follows the same steps as a correct PIN.
        App.getSettings().getSystemSettings().setLocalAuthCompleted();
        pinpad.stopFingerprintScanner();
        this.setVisibility(GONE);
    }

    @Override
    public void onSkip(View mView) {

    }

    @Override
    public void onError() {
        // Restarts the scanner after a fingerprint error so the user can try again.
        pinpad.startFingerprintScanner();
    }

    @Override
    public void onPinError(int code) {

    }
}
