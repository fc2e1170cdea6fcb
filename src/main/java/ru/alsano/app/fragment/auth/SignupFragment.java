/*
 * Collects first-step signup data (phone, email, policy number, full name, optional middle name
 * and birthday), checks it field by field, and asks SignupModel to request a signup code. The
 * model answers through SignupView. Of its results, only onSignupProcessInitiated is forwarded,
 * passing the token to the host Callback. A reported error can instead offer to send an operator
 * callback request, after which the screen closes. The Callback set in newInstance is called
 * without a null check.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmailValidator;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentSignupBinding;
import ru.alsano.app.fragment.auth.model.SignupModel;
import ru.alsano.app.fragment.auth.view.SignupView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.FormattingUtil;
import ru.alsano.app.util.FormsUtil;

public class SignupFragment extends BaseMvcFragment<SignupView, SignupModel> implements SignupView {

    public interface Callback {
        void onQuit();

        void onSignupInitiated(String signupToken);
    }

    Callback callback;

    FragmentSignupBinding binding;

    /**
     * The callback is stored directly on the instance rather than in the fragment arguments.
     */
    public static SignupFragment newInstance(Callback callback) {
        SignupFragment fragment = new SignupFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public Class<SignupModel> getViewModelClass() {
        return SignupModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSignupBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configure();

        setModelView(this);
    }

    private void configure() {
        FormsUtil.convertToSelectors(binding.bday);

        binding.policyNumber.addValidator(new EmptyValidator(getString(R.string.specify_policy)));
        binding.name.addValidator(new EmptyValidator(getString(R.string.specify_name)));
        binding.surname.addValidator(new EmptyValidator(getString(R.string.specify_sname)));
        binding.middleName.addValidator(new EmptyValidator(getString(R.string.specify_mname)));
        binding.bday.addValidator(new EmptyValidator(getString(R.string.specify_bday)));
        // Email is checked by EmailValidator, while the other text fields only get an emptiness
        // check.
        binding.email.addValidator(new EmailValidator(getString(R.string.specify_email)));

        binding.btnSignup.setOnClickListener(v -> onSignupBtnClick());
        binding.bday.setOnClickListener(v -> onBirthdaySelectorClick());
        binding.noMiddleName.setOnClickListener(v -> onViewClicked());

        /* nav panel */
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onQuit();
            }
        });
    }

    /**
     * Set only from the date picker's onDateSet and sent to requestSignupCode unchanged, so it is
     * null until a date has been picked in this instance.
     */
    Date selectedBirthday;

    @SuppressWarnings("ConstantConditions")
    void onSignupBtnClick() {
        // Fields are checked in a fixed order. The first invalid one takes focus and the method
        // returns without contacting the model.
        if (!binding.phone.validate()) {
            binding.phone.requestFocus();
            return;
        }

        if (!binding.email.validate()) {
            binding.email.requestFocus();
            return;
        }

        if (!binding.policyNumber.validate()) {
            binding.policyNumber.requestFocus();
            return;
        }

        if (!binding.surname.validate()) {
            binding.surname.requestFocus();
            return;
        }

        if (!binding.name.validate()) {
            binding.name.requestFocus();
            return;
        }

        // The middle name is validated only when the no-middle-name box is unchecked. In the
        // checked case null is sent in its place below.
        if (!binding.noMiddleName.isChecked()) {
            if (!binding.middleName.validate()) {
                binding.middleName.requestFocus();
                return;
            }
        }

        if (!binding.bday.validate()) {
            binding.bday.requestFocus();
            return;
        }

        // The phone is sent in unformatted form, and the birthday comes from selectedBirthday
        // rather than from the text field.
        getViewModel().requestSignupCode(binding.phone.getUnformattedPhone(),
                binding.email.getText().toString(),
                binding.policyNumber.getText().toString(),
                binding.name.getText().toString(),
                binding.surname.getText().toString(),
                binding.noMiddleName.isChecked() ? null : binding.middleName.getText().toString(),
                selectedBirthday);
    }

    void onBirthdaySelectorClick() {
        final Calendar calendar = Calendar.getInstance();

        // The picker opens at a fixed default date when the field is empty. Otherwise it opens at
        // the date parsed from the current text, so reopening shows the previous choice.
        if (TextUtils.isEmpty(binding.bday.getText())) {
            calendar.set(1972, Calendar.DECEMBER, 9);
        } else {
            calendar.setTime(FormattingUtil.parsePolicyDate(binding.bday.getText().toString()));
        }


        final DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // Updates the same Calendar the dialog was opened with. The chosen date is stored
                // in selectedBirthday and shown in the field via formatPolicyDate, so the two stay
                // in step.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                selectedBirthday = calendar.getTime();
                binding.bday.setText(FormattingUtil.formatPolicyDate(selectedBirthday));
            }
        }, calendar);

        dialog.setVersion(DatePickerDialog.Version.VERSION_1);
        // The dialog is shown through the activity's fragment manager under the tag dbaysel.
        dialog.show(getActivity().getSupportFragmentManager(), "dbaysel");
    }

    /**
     * Flips the checkbox and moves focus to it. Checked disables the middle-name field and clears
     * its error; unchecked re-enables the field and validates it at once, so an empty field shows
     * its error immediately.
     */
    public void onViewClicked() {
        binding.noMiddleName.toggle();

        binding.noMiddleName.requestFocus();

        if (binding.noMiddleName.isChecked()) {
            binding.middleName.setEnabled(false);
            binding.middleName.setError(null);
        } else {
            binding.middleName.setEnabled(true);
            binding.middleName.validate();
        }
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
    public void showErrorToCallback(String message, AppError error, String data, String name, String phone, String email) {
        // Offers two answers. The positive one submits an operator callback request with the
        // user's name, phone and email and a message holding the error text and the registration
        // data. The negative one closes the screen.
        showQuestion(null, message, "Сообщить об ошибке", "Закрыть",
                new BaseActivity.QuestionDialogCallback() {
                    @Override
                    public void onPositiveAnswer() {
                        getViewModel().submitCallbackRequest(name, phone, email, "Ошибка регистрации нового пользователя. \n"
                                + "Ошибка: \n" + error.getMessage()
                                + "Данные для регистрации: \n" + data);
                    }

                    @Override
                    public void onNegativeAnswer() {
                        forceFinish();
                    }
                });
    }

    @Override
    public void showError(AppError error) {
        // For the first five errors (count 0 to 4) a no-op runnable is passed to the base
        // showError; from the sixth error on, null is passed. The count is never reset.
        super.showError(error, errorCount < 5 ? () -> {} : null);
        errorCount++;
    }

    private int errorCount = 0;

    @Override
    public void onSignupProcessInitiated(String signupToken) {
        // Hands the token to the host, which can then start the confirmation step with it.
        callback.onSignupInitiated(signupToken);
    }

    @Override
    public void onSmsCodeConfirmed(String signupToken) {}

    @Override
    public void onSignupCompleted() {}

    @Override
    public void onSmsCodeResent() {}

    @Override
    public void onCallbackRequestSent() {
        forceFinish();
    }
}
