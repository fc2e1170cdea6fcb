package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentChangePhoneBinding;
import ru.alsano.app.fragment.auth.model.PhoneChangeFragmentModel;
import ru.alsano.app.fragment.auth.view.PhoneChangeFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.util.robotools.RTAnimationUtil;
import ru.alsano.app.util.robotools.RTKeyboard;

public class ChangePhoneFragment extends BaseMvcFragment<PhoneChangeFragmentView, PhoneChangeFragmentModel>
        implements PhoneChangeFragmentView {


    /**
     * Set only through newInstance and not saved in the bundle, so a fragment recreated by the
     * system has a null callback.
     */
    Callback callback;

    public static ChangePhoneFragment newInstance(Callback callback) {
        ChangePhoneFragment fragment = new ChangePhoneFragment();
        fragment.callback = callback;
        return fragment;
    }


    FragmentChangePhoneBinding binding;

    @Override
    public Class<PhoneChangeFragmentModel> getViewModelClass() {
        return PhoneChangeFragmentModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangePhoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
    }

    private void configure() {
        //hamburger listener
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onQuit();
            }
        });

        //error listener for error of sms code input field
        binding.smsCode.addValidator(
                new EmptyValidator(getString(R.string.provide_sms_code))
        );

        //old phone number
        binding.phoneOld.setText(App.getSettings().getSystemSettings().getProfile().getPhone());
        binding.phoneOld.setEnabled(false);

        //request focus to the new phone field
        binding.phoneNew.requestFocus();
        RTKeyboard.showKeyboard(binding.phoneNew);

        //appbar confirm button
        binding.btnConfirm.setOnClickListener(v -> onAppBarConfirmButtonClick());

        //resend code button
        binding.btnResendCode.setOnClickListener(v -> onResendCodeClick());


        binding.btnContactOperator.setOnClickListener(v -> onContactOperatorClick());
    }

    /**
     * OnClickListener на кнопке "подтвердить" в аппбаре
     */
    void onAppBarConfirmButtonClick() {

        // The unformatted number is what goes to the model; the comparison below uses the
        // displayed text.
        String phone = binding.phoneNew.getUnformattedPhone();

        //если форма смены номера активна, то собрать данные и отправить в модель для верефикации
        if (binding.phoneForm.getVisibility() == View.VISIBLE) {
            //валидировать форму
            if (binding.phoneNew.validate()) {
                //если оба номера одинаковые, то ругнуться надо
                if (binding.phoneOld.getText().toString().equals(binding.phoneNew.getText().toString())) {
                    showMessage(R.string.new_phone_equals_old_error);
                }
                //если номера различные, то начать смену
                else {
                    //запустить верефикацию
                    getViewModel().initiatePhoneChange(phone);
                }
            }
        }
        //если форма смены номера неактивна (значит активна форма подтверждения),
        // то проверить что поле ввода заполнено и отправить код в модель для подтверждения смены номера
        else if (binding.smsForm.getVisibility() == View.VISIBLE) {
            if (binding.smsCode.validate()) getViewModel().confirmPhoneChange(binding.smsCode.getText().toString());
        }
    }

    void onResendCodeClick() {
        getViewModel().resendSmsCode();
    }

    /**
     * OnClickListener на кнопке "связаться с оператором". Передаёт запрос выше.
     */
    void onContactOperatorClick() {
        callback.onContactWithOperatorRequest();
    }

    //-----------------------------------------//
    // Методы интерфейса PhoneChangeFragmentView
    //-----------------------------------------//

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    /**
     * Метод вызывается на запрос смены номера в случае успеха
     */
    @Override
    public void onPhoneChangeInitiatedAndSmsSent() {
        //заголовок
        binding.appbar.setTitle(R.string.sms_confirmaiton);

        //анимированно заменить форму ввода нового номера на форму ввода СМС кода
        RTAnimationUtil.revealView(binding.phoneForm, binding.smsForm);

        //focus this and open keyboard appropriate way
        binding.smsCode.requestFocus();
        RTKeyboard.showKeyboard(binding.smsCode);
    }

    /**
     * хэндлер получения сервером кода из СМС
     */
    @Override
    public void onPhoneChanged() {

        //спрятать форму подтверждения
        binding.smsForm.setVisibility(View.INVISIBLE);

        //показать сообщение о смене номера
        showMessage(R.string.phone_changed, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

                // Даём сигнал фрагменту-контейнеру о смене номера
                callback.onPhoneChanged();
            }
        });
    }

    @Override
    public void onConfirmationCodeResent() {
        Toast.makeText(getActivity(), R.string.sms_code_resent_toast, Toast.LENGTH_SHORT).show();
    }

    //-----------------------------------------
    // Интерфейс обратного вызова фрагмента
    //-----------------------------------------

    public interface Callback {

        void onQuit();

        /**
         * This event is for notify parent-fragment that phone number has changed.
         */
        void onPhoneChanged();

        /**
         * User clicked the button "contact with operator".
         */
        void onContactWithOperatorRequest();
    }
}
