/*
 * Changes the user's phone number in two steps. First, initiatePhoneChange remembers the new
 * number and asks the data controller to start the change and send an sms. Then confirmPhoneChange
 * sends the received code, and on success the remembered number is written into the stored user
 * profile. A resend asks for a new code without a token, and the token it returns is not kept.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CodeResendCallback;
import ru.alsano.app.data.dao.PhoneChangeBeginCallback;
import ru.alsano.app.data.dao.PhoneChangeEndCallback;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.auth.view.PhoneChangeFragmentView;

public class PhoneChangeFragmentModel extends AbstractViewModel<PhoneChangeFragmentView> {


    /**
     * Held between the two steps. It is set before the start request, so it stays stored even if
     * that request fails.
     */
    private String phone;
    public void resendSmsCode(){
        if(getView()!=null)
            getView().showProgress();
        App.getDataController().resendPhoneChangeConfirmationCode(new CodeResendCallback() {
            @Override
            public void onCodeResent(String smsToken) {
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onConfirmationCodeResent();
                }
            }

            @Override
            public void onError(AppError e) {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().showError(e);
                }
            }
        });
    }
    public void confirmPhoneChange(String code){
        if(getView()!=null)
            getView().showProgress();
        App.getDataController().finishPhoneChange(code, new PhoneChangeEndCallback() {
            @Override
            public void onPhoneChengeEnded() {
                // Reads the profile, sets the number saved by initiatePhoneChange and writes the
                // profile back, so local settings match before the view is told.
                UserProfile profile=App.getSettings().getSystemSettings().getProfile();
                profile.setPhone(phone);
                App.getSettings().getSystemSettings().setProfile(profile);
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onPhoneChanged();
                }
            }

            @Override
            public void onError(AppError e) {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().showError(e);
                }
            }
        });
    }

    public void initiatePhoneChange(String phone){
        if(getView()!=null)
            getView().showProgress();
        // Saved before the request so that the confirmation step can update the profile.
        this.phone=phone;
        App.getDataController().beginPhoneChangeProcess(phone, new PhoneChangeBeginCallback() {
            @Override
            public void onPhoneChengeStarted() {
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onPhoneChangeInitiatedAndSmsSent();
                }
            }

            @Override
            public void onError(AppError e) {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().showError(e);
                }
            }
        });
    }

}
