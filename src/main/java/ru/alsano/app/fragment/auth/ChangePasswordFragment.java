/*
 * Screen for changing the password. The user enters the current password, a new one and a
 * repetition, and valid input goes to ChangePasswordFragmentModel. Validation is layered: the
 * current field must be non-empty, the new field must pass minimum-length, maximum-length and
 * complexity validators, and the repetition is checked against the new field. Submission comes
 * from the confirm button or any editor action on the repetition field. The model reports back
 * through showProgress, hideProgress and onPasswordChanged, which shows a toast and leaves through
 * Callback.onQuit.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.rengwuxian.materialedittext.validation.METValidator;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.PasswordMaxLengthValidator;
import ru.alsano.app.component.text.validators.PasswordMinLengthValidator;
import ru.alsano.app.component.text.validators.PasswordValidator;
import ru.alsano.app.component.text.validators.PasswordVerificationValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentChangePasswordBinding;
import ru.alsano.app.fragment.auth.model.ChangePasswordFragmentModel;
import ru.alsano.app.fragment.auth.view.ChangePasswordFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.robotools.RTKeyboard;

public class ChangePasswordFragment extends BaseMvcFragment<ChangePasswordFragmentView, ChangePasswordFragmentModel>
        implements ChangePasswordFragmentView {


    /**
     * Set only by newInstance and called without a null check, so the fragment must be built
     * through that factory.
     */
    Callback callback;

    public static ChangePasswordFragment newInstance(Callback callback) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.callback = callback;
        return fragment;
    }

    FragmentChangePasswordBinding binding;

    @Override
    public Class<ChangePasswordFragmentModel> getViewModelClass() {
        // Tells the base fragment which model class to use for this screen.
        return ChangePasswordFragmentModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Validators and listeners are in place before the fragment is registered as the model's
        // view.
        configure();
        setModelView(this);
    }

    private void configure() {
        //hamburger listener
        binding.appbar.setNavigationOnClickListener(v -> callback.onQuit());

        //validator for the current password input field
        binding.pass0.addValidator(new METValidator(App.getContext().getString(R.string.provide_current_password)) {
            @Override
            public boolean isValid(CharSequence text, boolean isEmpty) {
                // Accepts any non-empty text, so a single character passes. Only an empty field
                // shows the provide-current-password message.
                return text.length() != 0;
            }
        });

        // These validator fields are declared further down, but as instance initializers they
        // exist before configure runs. They use App.getContext() because they are built at
        // construction, when the fragment has no context for its own getString. The confirm path
        // checks them one by one with validateWith, in min, max, complexity order, not in this
        // registration order.
        binding.pass1.addValidator(passwordValidator);
        binding.pass1.addValidator(passwordMaxLengthValidator);
        binding.pass1.addValidator(passwordMinLengthValidator);
        // The verification validator takes pass1 as its reference field; a failure shows
        // password_didnotmatch.
        binding.pass2.addValidator(new PasswordVerificationValidator(binding.pass1, getString(R.string.password_didnotmatch)));

        // Focus and keyboard go to the current-password field, the first one to fill.
        binding.pass0.requestFocus();
        RTKeyboard.showKeyboard(binding.pass0);
        // Whatever action id arrives, the last field hides the keyboard from itself and submits.
        binding.pass2.setOnEditorActionListener((view, actionId, event) -> {
            RTKeyboard.hideKeyboard(view);
            onAppBarConfirmButtonClick();
            return true;
        });

        binding.btnConfirm.setOnClickListener(v -> onAppBarConfirmButtonClick());
    }

    /**
     * OnClickListener на кнопке "подтвердить" в аппбаре
     */
    void onAppBarConfirmButtonClick() {
        //убрать клаву
        RTKeyboard.hideKeyboard(binding.pass0);
        // Focus may sit in any of the three fields, so the keyboard is hidden from each.
        RTKeyboard.hideKeyboard(binding.pass1);
        RTKeyboard.hideKeyboard(binding.pass2);

        //если форма смены пароля активна, то собрать все три поля ввода
        // и отправить в модель. Если форма недоступна, то нечего и делать.
        if (binding.passwordForm.getVisibility() == View.VISIBLE) {
            // The && chain short-circuits, so the first failing check stops everything and only
            // that field shows its error. For example, a non-empty current password with a new one
            // below the minimum length stops at the min-length check: max, complexity and
            // repetition are not evaluated, and nothing is sent. On success the model receives the
            // current and new passwords; the repetition is not sent.
            if (binding.pass0.validate()
                    && binding.pass1.validateWith(passwordMinLengthValidator) && binding.pass1.validateWith(passwordMaxLengthValidator)
                    && binding.pass1.validateWith(passwordValidator)
                    && binding.pass2.validate())
                getViewModel()
                        .changePassword(binding.pass0.getText().toString(), binding.pass1.getText().toString());
        }
    }

    //-----------------------------------------//
    // Методы интерфейса ChangePasswordFragmentView
    //-----------------------------------------//

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE removes the spinner from the layout rather than just hiding it.
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onPasswordChanged() {
        // The application context lets the toast show even as the fragment leaves through the
        // callback on the next line.
        Toast.makeText(App.getContext(), R.string.password_changed, Toast.LENGTH_SHORT).show();
        callback.onQuit();
    }

    //------------------------
    // верефикация пароля
    //------------------------

    //минимальный размер пароля
    private final PasswordMinLengthValidator passwordMinLengthValidator =
            new PasswordMinLengthValidator(App.getContext().getString(R.string.password_min_length_rules_info));

    //максимальный размер пароля
    private final PasswordMaxLengthValidator passwordMaxLengthValidator =
            new PasswordMaxLengthValidator(App.getContext().getString(R.string.password_max_length_rules_info));

    //пароль должен удовлетворять сложности
    private final PasswordValidator passwordValidator =
            new PasswordValidator(App.getContext().getString(R.string.password_rules_info));

    //-----------------------------------------
    // Интерфейс обратного вызова фрагмента
    //-----------------------------------------

    public interface Callback {

        /**
         * Called from the navigation icon and after a successful change; it is the only way out.
         */
        void onQuit();
    }
}
