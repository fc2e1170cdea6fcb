/*
 * Walks the user through password recovery in three forms shown one at a time: name and phone,
 * then the SMS code, then the new password entered twice. The single confirm button works out the
 * current step from which form is visible. It validates that form and calls the matching
 * view-model request. The model's callbacks reveal the next form and change the title. After the
 * reset, a message is shown and the host is told through Callback once the message is closed.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.component.text.validators.PasswordMaxLengthValidator;
import ru.alsano.app.component.text.validators.PasswordMinLengthValidator;
import ru.alsano.app.component.text.validators.PasswordValidator;
import ru.alsano.app.component.text.validators.PasswordVerificationValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentPasswordRecoveryBinding;
import ru.alsano.app.fragment.auth.model.PasswordRecoveryFragmentModel;
import ru.alsano.app.fragment.auth.view.PasswordRecoveryFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.robotools.RTAnimationUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class PasswordRecoveryFragment
        extends BaseMvcFragment<PasswordRecoveryFragmentView, PasswordRecoveryFragmentModel>
        implements PasswordRecoveryFragmentView {

    FragmentPasswordRecoveryBinding binding;
    Callback callback;
    /**
     * Kept as fields so the final step can run each rule directly through validateWith; the same
     * instances are also attached to pass1 in configure.
     */
    private final PasswordMinLengthValidator passwordMinLengthValidator = new PasswordMinLengthValidator(App.getContext().getString(R.string.password_min_length_rules_info));
    private final PasswordMaxLengthValidator passwordMaxLengthValidator = new PasswordMaxLengthValidator(App.getContext().getString(R.string.password_max_length_rules_info));
    private final PasswordValidator passwordValidator = new PasswordValidator(App.getContext().getString(R.string.password_rules_info));

    public static PasswordRecoveryFragment newInstance(Callback callback) {
        PasswordRecoveryFragment fragment = new PasswordRecoveryFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Class<PasswordRecoveryFragmentModel> getViewModelClass() {
        return PasswordRecoveryFragmentModel.class;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPasswordRecoveryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configure();

        setModelView(this);
    }

    private void configure() {

        binding.appbar.setNavigationOnClickListener(view -> callback.onQuit());

        // Surname, name and SMS code are only checked for being non-empty, each with its own
        // message.
        binding.surname.addValidator(new EmptyValidator(getString(R.string.specify_sname)));
        binding.name.addValidator(new EmptyValidator(getString(R.string.specify_name)));
        binding.smsCode.addValidator(new EmptyValidator(getString(R.string.provide_sms_code)));

        binding.pass1.addValidator(passwordValidator);
        binding.pass1.addValidator(passwordMaxLengthValidator);
        binding.pass1.addValidator(passwordMinLengthValidator);

        // The confirmation field is validated against pass1, using the mismatch message.
        binding.pass2.addValidator(new PasswordVerificationValidator(binding.pass1, getString(R.string.password_didnotmatch)));

        binding.btnConfirm.setOnClickListener(view -> onAppBarConfirmButtonClick());
        binding.btnResendCode.setOnClickListener(view -> getViewModel().resendSmsCode());
        binding.btnContactOperator.setOnClickListener(view -> callback.onContactWithOperatorRequest());
    }

    /**
     * The step is read from visibility: the phone form while it is visible, then the SMS form, and
     * the password form when neither is visible. Each && chain stops at the first failing check,
     * so nothing is sent until the whole step is valid. The phone goes out as unformatted digits.
     */
    void onAppBarConfirmButtonClick() {
        if (binding.phoneForm.getVisibility() == View.VISIBLE) {
            if (binding.surname.validate()
                    && binding.name.validate()
                    && binding.phone.validate()) {
                getViewModel().requestSmsCode(
                        binding.surname.getText().toString(),
                        binding.name.getText().toString(),
                        binding.phone.getUnformattedPhone());
            }
        } else if (binding.smsForm.getVisibility() == View.VISIBLE) {
            if (binding.smsCode.validate()) {
                getViewModel().confoirmPhone(binding.smsCode.getText().toString());
            }
        } else if (binding.pass1.validateWith(passwordMinLengthValidator)
                && binding.pass1.validateWith(passwordMaxLengthValidator)
                && binding.pass1.validateWith(passwordValidator)
                && binding.pass2.validate()) {
            getViewModel().resetPassword(binding.pass1.getText().toString());
        }
    }

    //region Interfaces implementation

    @Override
    public void showProgress() {
        // Shows the spinner while a request runs; hideProgress removes it from layout entirely.
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onActivationCodeRequested(String smsconfirm) {
        // Moves from the phone step to the SMS step and opens the keyboard on the code field.
        binding.appbar.setTitle(R.string.sms_confirmaiton);
        RTAnimationUtil.revealView(binding.phoneForm, binding.smsForm);
        binding.smsCode.requestFocus();
        RTKeyboard.showKeyboard(binding.smsCode);
    }

    @Override
    public void onActivationCodeResent() {
        Toast.makeText(getActivity(), R.string.sms_code_resent_toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivationCodeVerified(String smsconfirm) {
        // Moves from the SMS step to the password step, with focus and keyboard on the first
        // password field.
        binding.appbar.setTitle("Изменение пароля");
        RTAnimationUtil.revealView(binding.smsForm, binding.passwordForm);
        binding.pass1.requestFocus();
        RTKeyboard.showKeyboard(binding.pass1);
    }

    @Override
    public void onPasswordReset() {
        // Hides the password form and tells the host only after the message is closed, so the user
        // sees the result before leaving.
        binding.passwordForm.setVisibility(View.INVISIBLE);
        showMessage(R.string.password_reset, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onPasswordReset();
            }
        });
    }

    /**
     * Host hooks for leaving the flow, finishing after a reset, and contacting an operator.
     */
    public interface Callback {
        void onQuit();

        void onPasswordReset();

        void onContactWithOperatorRequest();
    }
}
