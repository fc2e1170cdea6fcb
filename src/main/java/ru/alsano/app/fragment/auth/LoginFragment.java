/*
 * Drives the phone-and-password login screen and its optional second step with a confirmation
 * code. A button press validates the fields, stores the credentials and passes them to the view
 * model. The model answers through showProgress, hideProgress, onLoginRequested, showError and
 * onLoginCompleted. The flag confirmCodeRequested, set when the server asks for a code, decides
 * whether the login button runs the first or the second factor. A 60-second countdown controls
 * when a new code can be asked for, and results and navigation requests leave through the Callback
 * given to newInstance.
 */
package ru.alsano.app.fragment.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.TransitionManager;

import com.afollestad.materialdialogs.MaterialDialog;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.LoginError;
import ru.alsano.app.databinding.FragmentLoginBinding;
import ru.alsano.app.fragment.auth.model.LoginFragmentModel;
import ru.alsano.app.fragment.auth.view.LoginFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.ValidationUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class LoginFragment extends BaseMvcFragment<LoginFragmentView, LoginFragmentModel>
        implements LoginFragmentView {

    private FragmentLoginBinding binding;

    /**
     * Set only by newInstance; every place that uses it checks it for null first, so a fragment
     * without a callback simply reports nothing.
     */
    private Callback callback;
    private boolean smartlockUsage;
    /**
     * Phone digits and password of the last first-factor attempt. The password is kept so the
     * second factor can send it while the password field is disabled, and both are cleared once
     * credential saving resolves.
     */
    private String smLogin;
    private String smPassword;
    private CountDownTimer confirmCodeTimer;
    /**
     * True from the server's request for a code until the next showError; it switches the login
     * button to the two-factor path.
     */
    private boolean confirmCodeRequested = false;
    /**
     * Length of the resend countdown in seconds; startConfirmCodeTimer turns it into 60 * 1000 =
     * 60000 ms with one tick per second.
     */
    private final int countDownOfCode = 60;

    public static Fragment newInstance(Callback callback) {
        LoginFragment fragment = new LoginFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Class<LoginFragmentModel> getViewModelClass() {
        return LoginFragmentModel.class;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configure();

        setModelView(this);

        // Smart lock usage is reset to off for each created view and is sent with every
        // first-factor request.
        smartlockUsage = false;
    }

    private void configure() {

        binding.btnNewUser.setVisibility(View.GONE);

        // Prefills the last used login; if it yields any digits, focus goes straight to the
        // password field instead of the phone.
        binding.phone.setText(App.getSettings().getSystemSettings().getLastUsedLogin());

        if (binding.phone.getUnformattedPhone().length() > 0) {
            binding.password.requestFocusFromTouch();
        } else {
            binding.phone.requestFocusFromTouch();
        }

        // The test button appears only when the test login list has entries; any failure reading
        // that array hides it.
        try {
            int count = getResources().getTextArray(R.array.test_logins_infos).length;
            binding.btnTestLogin.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        } catch (Throwable ignore) {
            binding.btnTestLogin.setVisibility(View.GONE);
        }

        // The keyboard action only hides the keyboard and consumes the event; it does not submit
        // the form.
        binding.password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                RTKeyboard.hideKeyboard(binding.password);
                return true;
            }
        });
        binding.btnLogin.setOnClickListener(view -> {
            // Once the server has asked for a code, the same button submits that code instead of
            // repeating the password login.
            if (confirmCodeRequested) {
                onTwoFactorLogin();
            } else {
                onOneFactorLogin();
            }
        });
        // The resend button repeats the first-factor request so the server sends a new code; it
        // only becomes visible when the countdown finishes.
        binding.btnConfirmCode.setOnClickListener(view -> onOneFactorLogin());
        binding.btnNewUser.setOnClickListener(view -> onNewUser());
        binding.btnSignup.setOnClickListener(view -> onSignup());
        binding.btnLostPassword.setOnClickListener(view -> onLostPassword());
        binding.automaticLogonSwitch.setOnClickListener(view -> onAutologinSwitchChanged());

        binding.btnTestLogin.setOnClickListener(v -> {
            onInsertTestLoginData();
        });
    }

    /**
     * Runs only when both phone and password pass validation. Both fields are disabled so they
     * stay as sent, and copies go into smLogin and smPassword for the second factor and for
     * credential saving.
     */
    private void onOneFactorLogin() {
        String password = binding.password.getText().toString();
        if (ValidationUtil.validatePhone(binding.phone, binding.phone.getUnformattedPhone())
                && ValidationUtil.validatePassword(binding.password)) {
            RTKeyboard.hideKeyboard(binding.phone);
            RTKeyboard.hideKeyboard(binding.password);
            binding.phone.setEnabled(false);
            binding.password.setEnabled(false);
            smLogin = binding.phone.getUnformattedPhone();
            smPassword = password;
            getViewModel().oneFactorLogin(binding.phone.getUnformattedPhone(), password, binding.automaticLogonSwitch.isChecked() , smartlockUsage);
        }
    }
    /**
     * Re-validates phone, password and code, then sends the phone with the stored smPassword
     * rather than the field text. Disabling the code field and login button blocks a second submit
     * until showError or showConfirmCode enables them again.
     */
    void onTwoFactorLogin() {
        String confirmCodeTRUE = binding.etConfirmCode.getText().toString();
        if (ValidationUtil.validatePhone(binding.phone, binding.phone.getUnformattedPhone())
                && ValidationUtil.validatePassword(binding.password)
                && ValidationUtil.validateConfirmCode(binding.etConfirmCode)) {
            RTKeyboard.hideKeyboard(binding.etConfirmCode);
            binding.etConfirmCode.setEnabled(false);
            binding.btnLogin.setEnabled(false);
            getViewModel().twoFactorLogin(binding.phone.getUnformattedPhone(),
                    smPassword, confirmCodeTRUE,
                    binding.automaticLogonSwitch.isChecked());
        }
    }

    void onNewUser() {
        if (callback != null) {
            callback.onNewUser();
        }
    }
    void onSignup() {
        if (callback != null) {
            callback.onSignupRequest();
        }
    }
    void onLostPassword() {
        if (callback != null) {
            callback.onLostPasswordRequest();
        }
    }

    /**
     * Keeps the PIN option tied to automatic logon. Turning logon off unchecks and disables the
     * PIN switch, and turning it on only enables the switch without checking it.
     */
    void onAutologinSwitchChanged() {
        if (binding.setPin.isChecked() && !binding.automaticLogonSwitch.isChecked()) {
            binding.setPin.setChecked(false);
        }
        binding.setPin.setEnabled(binding.automaticLogonSwitch.isChecked());
    }

    /**
     * Offers the test accounts as a list. The chosen index picks the phone and password from two
     * arrays kept parallel to the info list, so item 2 uses element 2 of each. The login starts
     * 100 ms later through the phone view's handler, after the texts have been set.
     */
    void onInsertTestLoginData() {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.test_logins_infos)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                        binding.phone.setText(App.getContext().getResources().getStringArray(R.array.test_logins_phones)[which]);
                        binding.password.setText(App.getContext().getResources().getStringArray(R.array.test_logins_passwords)[which]);
                        binding.phone.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onOneFactorLogin();
                            }
                        }, 100);
                    }
                })
                .show();
    }

    /**
     * Swaps the title for the progress wheel with an animated transition and hides the login
     * button, so no further request can be started while one is running.
     */
    @Override
    public void showProgress() {
        TransitionManager.beginDelayedTransition(binding.loginHeaderRoot);
        binding.progressWheel.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.INVISIBLE);
        binding.btnConfirmCode.setEnabled(false);
        binding.btnLogin.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves the login button hidden; showError or showConfirmCode makes it visible again.
     */
    @Override
    public void hideProgress() {
        TransitionManager.beginDelayedTransition(binding.loginHeaderRoot);
        binding.progressWheel.setVisibility(View.INVISIBLE);
        binding.title.setVisibility(View.VISIBLE);
    }

    /**
     * Reports success with setPinCode true only when both automatic logon and the PIN switch are
     * checked.
     */
    @Override
    public void onLoginCompleted() {
        if (TextUtils.isEmpty(smLogin) || TextUtils.isEmpty(smPassword)) {
            if (callback != null) {
                callback.onLoginCompleted(binding.automaticLogonSwitch.isChecked() && binding.setPin.isChecked());
            }
        } else {
            if (callback != null) {
                callback.onLoginCompleted(binding.automaticLogonSwitch.isChecked() && binding.setPin.isChecked());
            }
        }

    }

    //region Interface implementation

    @Override
    public void showError(AppError error) {
        // Returns the screen to the first step. It stops the countdown, hides the code controls,
        // re-enables inputs and buttons and clears confirmCodeRequested, and only then lets the
        // base class show the error dialog, whose close callback does nothing.
        stopConfirmCodeTimer();
        hideConfirmCode();
        binding.phone.setEnabled(true);
        binding.password.setEnabled(true);
        binding.btnConfirmCode.setEnabled(true);
        binding.btnLogin.setEnabled(true);

        confirmCodeRequested = false;
        TransitionManager.beginDelayedTransition(binding.loginHeaderRoot);
        binding.btnLogin.setVisibility(View.VISIBLE);
        super.showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
            }
        });
    }

    /**
     * Whatever the response holds, the countdown restarts. Only a response that needs a code and
     * does not carry error code 109 opens the code step; everything else goes through showError,
     * which stops that timer again.
     */
    @Override
    public void onLoginRequested(LoginError loginError) {

        // Any running timer is stopped before a new one starts, so repeated requests do not run two
        // timers at once.
        stopConfirmCodeTimer();
        startConfirmCodeTimer();
        if (loginError.isNeedCode() && loginError.getErrorCode() != 109) {
            Log.d("AUTHLOG", "LoginFragment onLoginRequested: loginError message = " + loginError.getMessage());
            Log.d("AUTHLOG", "LoginFragment onLoginRequested: loginError smsphone = " + loginError.getSmsPhone());
            confirmCodeRequested = loginError.isNeedCode();
            // The code field is shown before the message, and focus moves to it when the message
            // dialog closes.
            showConfirmCode();
            showMessage(loginError.getMessage(), () -> {
                binding.etConfirmCode.requestFocusFromTouch();
            });
        } else {
            showError(loginError);
        }

    }

    /**
     * Clears the code field and shows the login button for submitting it, and hides the new-user,
     * lost-password and signup buttons for the duration of this step.
     */
    private void showConfirmCode() {
        binding.etConfirmCode.setVisibility(View.VISIBLE);
        binding.etConfirmCode.setEnabled(true);
        binding.etConfirmCode.setText(null);
        binding.btnConfirmCode.setEnabled(true);
        binding.btnLogin.setEnabled(true);
        binding.btnLogin.setVisibility(View.VISIBLE);
        binding.btnNewUser.setVisibility(View.GONE);
        binding.btnLostPassword.setVisibility(View.GONE);
        binding.btnSignup.setVisibility(View.GONE);
    }

    private void hideConfirmCode() {
        binding.etConfirmCode.setVisibility(View.GONE);
        binding.tvConfirmCode.setVisibility(View.GONE);
        binding.btnConfirmCode.setVisibility(View.GONE);
        binding.btnNewUser.setVisibility(View.VISIBLE);
        binding.btnLostPassword.setVisibility(View.VISIBLE);
        binding.btnSignup.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the resend button and shows the countdown text until onFinish swaps them back. The
     * hint reads its own counter, not the millis argument: it starts at 60 and drops by one after
     * each display, so the texts run 60, 59 and so on.
     */
    private void startConfirmCodeTimer() {
        binding.btnConfirmCode.setVisibility(View.GONE);
        binding.tvConfirmCode.setVisibility(View.VISIBLE);
        int countdownMillis = countDownOfCode * 1000;
        confirmCodeTimer = new CountDownTimer(countdownMillis, 1000) {
            int countDown = countDownOfCode;

            @Override
            public void onTick(long l) {
                String hint = "Отправить код повторно через " + countDown + " сек.";
                binding.tvConfirmCode.setText(hint);
                countDown--;
            }

            @Override
            public void onFinish() {
                binding.btnConfirmCode.setVisibility(View.VISIBLE);
                binding.tvConfirmCode.setVisibility(View.GONE);
            }
        }.start();
    }

    /**
     * Does nothing when no timer has been started yet.
     */
    private void stopConfirmCodeTimer() {
        if (confirmCodeTimer != null)
            confirmCodeTimer.cancel();
    }

    /**
     * Cancels the countdown so its ticks and finish stop updating the views after the fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopConfirmCodeTimer();
    }

    //endregion

    public void onCredentialSaveResolutionCompleted(boolean resolved) {
        // Whatever the resolution result, the stored credentials are dropped and completion is
        // reported with the same PIN rule as onLoginCompleted.
        smLogin = null;
        smPassword = null;
        if (callback != null) {
            callback.onLoginCompleted(binding.automaticLogonSwitch.isChecked() && binding.setPin.isChecked());
        }
    }

    public void onCredentialResolutionCompleted(Intent data) {
    }

    /**
     * Implemented by the host to move on from the login screen; setPinCode is true when the user
     * asked for a PIN together with automatic logon.
     */
    public interface Callback {
        void onLoginCompleted(boolean setPinCode);
        void onNewUser();
        void onLostPasswordRequest();
        void onSignupRequest();
    }
}
