/*
 * Screen for replacing the account email. It shows the current address read-only, validates the
 * new one, sends it to ChangeEmailFragmentModel, then swaps in a success section. Input reaches
 * the model only through onAppBarConfirmButtonClick, which the confirm button and any keyboard
 * action trigger. The model answers through the ChangeEmailFragmentView methods for progress and
 * success. Control returns to the owner through Callback.onQuit, from the navigation icon or the
 * done button.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.alsano.app.R;
import ru.alsano.app.component.text.validators.EmailValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentChangeEmailBinding;
import ru.alsano.app.fragment.auth.model.ChangeEmailFragmentModel;
import ru.alsano.app.fragment.auth.view.ChangeEmailFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.robotools.RTAnimationUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class ChangeEmailFragment extends BaseMvcFragment<ChangeEmailFragmentView, ChangeEmailFragmentModel>
        implements ChangeEmailFragmentView {


    /**
     * Set only by newInstance. The navigation and done listeners call it without a null check, so
     * create the fragment through that factory.
     */
    Callback callback;

    public static ChangeEmailFragment newInstance(Callback callback) {
        ChangeEmailFragment fragment = new ChangeEmailFragment();
        fragment.callback = callback;
        return fragment;
    }


    FragmentChangeEmailBinding binding;

    @Override
    public Class<ChangeEmailFragmentModel> getViewModelClass() {
        return ChangeEmailFragmentModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangeEmailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and validators are set up before the fragment registers itself as the model's
        // view, so the screen is complete when it is handed over.
        configure();
        setModelView(this);
    }

    private void configure() {
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onQuit();
            }
        });

        // The current address comes from the stored profile. Disabling the field keeps it for
        // reference only.
        binding.emailOld.setText(App.getSettings().getSystemSettings().getProfile().getEmail());
        binding.emailOld.setEnabled(false);

        // A failing address shows the specify-email message, and the request is not sent.
        binding.emailNew.addValidator(
                new EmailValidator(getString(R.string.specify_email))
        );

        binding.emailNew.requestFocus();
        RTKeyboard.showKeyboard(binding.emailNew);
        // actionId and event are ignored, so any editor action on the new-email field follows the
        // same path as the confirm button.
        binding.emailNew.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onAppBarConfirmButtonClick();
                return true;
            }
        });

        binding.btnConfirm.setOnClickListener(v -> onAppBarConfirmButtonClick());
        binding.btnDone.setOnClickListener(view -> onBtnDoneClick());
    }

    /**
     * OnClickListener на кнопке "подтвердить" в аппбаре
     */
    void onAppBarConfirmButtonClick() {
        //убрать клаву
        RTKeyboard.hideKeyboard(binding.emailNew);

        //если форма показана и email валиден, то отправить введенный email
        if (binding.emailForm.getVisibility() == View.VISIBLE) {
            // Text reaches the model only after validation passes. The visibility check above
            // stops submits once the form is no longer shown.
            if (binding.emailNew.validate()) {
                getViewModel().changeEmail(binding.emailNew.getText().toString());
            }
        }
    }

    /**
     * OnClickListener на кнопке "хорошо" в секции "вы успешно поменяли свой адрес электронной почты"
     */
    void onBtnDoneClick() {
        callback.onQuit();
    }

    //-----------------------------------------//
    // Методы интерфейса ChangeEmailFragmentView
    //-----------------------------------------//

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE removes the spinner from the layout, not just from sight.
        binding.spinner.setVisibility(View.GONE);
    }

    /**
     * Besides revealing the success section, this hides the confirm button so the address cannot
     * be resubmitted from the app bar.
     */
    @Override
    public void onEmailChanged() {
        //анимированно заменить форму ввода email на форму успешной смены адреса
        RTAnimationUtil.revealView(binding.emailForm, binding.successForm);

        //убрать кнопку подтвердить из аппбара
        binding.btnConfirm.setVisibility(View.GONE);
    }

    //-----------------------------------------
    // Интерфейс обратного вызова фрагмента
    //-----------------------------------------

    public interface Callback {

        /**
         * The single exit route, used by both the navigation icon and the done button.
         */
        void onQuit();
    }
}
