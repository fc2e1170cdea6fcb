/*
 * Drives the second signup step, in which the user enters an SMS code and then sets a password on
 * one screen. Once the code is confirmed, the SMS form is swapped for the password form. The
 * signup token arrives in the fragment arguments, Bundler injects it in onViewCreated, and it is
 * handed to SignupModel, which reports back through the SignupView methods implemented here. The
 * host must supply a Callback through callback(...) before any tap, because the toolbar, operator
 * and completion paths call it without a null check.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.component.text.validators.PasswordMaxLengthValidator;
import ru.alsano.app.component.text.validators.PasswordMinLengthValidator;
import ru.alsano.app.component.text.validators.PasswordValidator;
import ru.alsano.app.component.text.validators.PasswordVerificationValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentSignupConfirmationBinding;
import ru.alsano.app.fragment.auth.model.SignupModel;
import ru.alsano.app.fragment.auth.view.SignupView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.robotools.RTAnimationUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class SignupConfirmationFragment extends BaseMvcFragment<SignupView, SignupModel> implements SignupView {

    /**
     * These validators are kept as fields so the confirm click can run each one separately through
     * validateWith. They are built when the fragment is constructed, so App.getContext() must
     * already be usable at that point.
     */
    private final PasswordMinLengthValidator passwordMinLengthValidator = new PasswordMinLengthValidator(App.getContext().getString(R.string.password_min_length_rules_info));
    private final PasswordMaxLengthValidator passwordMaxLengthValidator = new PasswordMaxLengthValidator(App.getContext().getString(R.string.password_max_length_rules_info));
    private final PasswordValidator passwordValidator = new PasswordValidator(App.getContext().getString(R.string.password_rules_info));

    public interface Callback {
        void onQuit();

        void onSignupCompleted();

        void onContactWithOperatorRequest();
    }

    /**
     * Package-private so the Parser in SignupConfirmationFragmentBundler can assign it. It stays
     * null when the arguments carry no token.
     */
    String signupToken;

    Callback callback;
    FragmentSignupConfirmationBinding binding;

    public SignupConfirmationFragment() {}

    @Override
    public Class<SignupModel> getViewModelClass() {
        return SignupModel.class;
    }

    public SignupConfirmationFragment callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignupConfirmationBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before setSignupToken below, otherwise the model would receive null
        // instead of the argument value.
        Bundler.inject(this);
        configure();

        // Registers this fragment as the view that receives the model's results. Listeners are
        // already wired by configure, so callbacks arriving now find a ready UI.
        setModelView(this);

        getViewModel().setSignupToken(signupToken);
    }

    private void configure() {
        // ========== Top toolbar =================
        binding.appbar.setNavigationOnClickListener(v -> callback.onQuit());

        // ========== SMS and password forms =================
        binding.smsCode.addValidator(new EmptyValidator(getString(R.string.provide_sms_code)));
        binding.pass1.addValidator(passwordValidator);
        binding.pass1.addValidator(passwordMaxLengthValidator);
        binding.pass1.addValidator(passwordMinLengthValidator);
        binding.pass2.addValidator(new PasswordVerificationValidator(binding.pass1, getString(R.string.password_didnotmatch)));

        binding.btnConfirm.setOnClickListener(v -> {
            // The SMS form's visibility marks the step. While it is visible the code is not yet
            // confirmed; after onSmsCodeConfirmed reveals the password form, taps fall to the
            // password branch.
            if (binding.smsForm.getVisibility() == View.VISIBLE) {
                if (binding.smsCode.validate())
                    getViewModel().validateSmsCode(binding.smsCode.getText().toString());
            } else {
                // Runs the length and rule checks explicitly in the order min, max, then rules.
                // The && chain stops at the first failure, and pass2 is checked only after pass1
                // passes all three, comparing it against pass1's text.
                if (binding.pass1.validateWith(passwordMinLengthValidator) &&
                        binding.pass1.validateWith(passwordMaxLengthValidator) &&
                        binding.pass1.validateWith(passwordValidator) &&
                        binding.pass2.validate()) {
                    getViewModel().setPasswordAndFinish(binding.pass1.getText().toString());
                }
            }
        });

        binding.btnResendCode.setOnClickListener(v -> getViewModel().resendSmsCode());
        binding.btnContactOperator.setOnClickListener(v -> callback.onContactWithOperatorRequest());
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError error) {
        // For the first three errors (count 0, 1, 2) a no-op runnable is passed to the base
        // showError; from the fourth error on, null is passed.
        super.showError(error, errorCount < 3 ? () -> {} : null);
        errorCount++;
    }

    /**
     * Counts errors for the lifetime of this fragment instance and is never reset.
     */
    private int errorCount = 0;

    @Override
    public void onSignupProcessInitiated(String signupToken) {}

    @Override
    public void onSmsCodeConfirmed(String signupToken) {
        // After this swap the SMS form is no longer visible, so btnConfirm switches to password
        // validation.
        RTAnimationUtil.revealView(binding.smsForm, binding.passwordForm);
        binding.appbar.setTitle(R.string.new_password);
        binding.pass1.requestFocus();
        RTKeyboard.showKeyboard(binding.pass1);
    }

    @Override
    public void onSignupCompleted() {
        // Hides the password form so it cannot be edited while the message shows. The host is told
        // only through the message's action.
        binding.passwordForm.setVisibility(View.INVISIBLE);

        showMessage(R.string.signup_completed, () -> callback.onSignupCompleted());
    }

    @Override
    public void onSmsCodeResent() {
        Toast.makeText(getActivity(), R.string.sms_code_resent_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCallbackRequestSent() {
        // The screen closes once the operator callback request has been sent.
        forceFinish();
    }

    @Override
    public void showErrorToCallback(String message, AppError error, String data, String name, String phone, String email) {
        // do nothing
    }
}
