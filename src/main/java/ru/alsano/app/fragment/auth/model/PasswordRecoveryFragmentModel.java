/*
 * Carries the password recovery flow, whose calls must run in order: request a code by phone,
 * email and policy number, confirm that code, then set a new password. The first step stores an
 * sms token, which resending and confirmation reuse. Confirmation stores a validated token, which
 * the reset sends. Each step shows progress on the attached view, hides it on reply and passes on
 * either the step's result or the error.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CodeResendCallback;
import ru.alsano.app.data.dao.PasswordRecoveryCallback;
import ru.alsano.app.data.dao.SignupCompletedCallback;
import ru.alsano.app.data.dao.SignupStartCallback;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.auth.view.PasswordRecoveryFragmentView;

public class PasswordRecoveryFragmentModel extends AbstractViewModel<PasswordRecoveryFragmentView> {

    /**
     * Set by requestSmsCode and replaced on each successful resend; it is null until the first
     * request succeeds.
     */
    public String smsToken;
    /**
     * Set only by confoirmPhone on success, and read by resetPassword.
     */
    public String validatedToken;
    public void resendSmsCode(){
        if(getView()!=null)
            getView().showProgress();
        App.getDataController().resendPasswordRecoveryConfirmationCode(smsToken, new CodeResendCallback() {
            @Override
            public void onCodeResent(String smsToken) {
                // The resend replies with a token that replaces the stored one, so a later
                // confoirmPhone sends the token from this reply.
                PasswordRecoveryFragmentModel.this.smsToken=smsToken;
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onActivationCodeResent();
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
    public void resetPassword(String newPassword){
        if(getView()!=null)
            getView().showProgress();
        // The reset reports through the signup completion callback type; here onSignupCompleted
        // means the password was reset.
        App.getDataController().resetPassword(validatedToken, newPassword, new SignupCompletedCallback() {
            @Override
            public void onSignupCompleted() {
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onPasswordReset();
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
    public void confoirmPhone(String code){
        if(getView()!=null)
            getView().showProgress();
        // Checks the code against the stored sms token; the token in the reply is kept for the
        // reset step.
        App.getDataController().validateSmsCodeForPasswordRecovery(smsToken, code, new SignupStartCallback() {
            @Override
            public void onSignupInitiated(String validatedToken) {
                PasswordRecoveryFragmentModel.this.validatedToken=validatedToken;
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onActivationCodeVerified(validatedToken);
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

    public void requestSmsCode(String phone, String email,String policyNumber){
        if(getView()!=null)
            getView().showProgress();
        // The data controller takes email before phone, which differs from this method's parameter
        // order.
        App.getDataController().beginPasswordRecoveryProcess(email, phone, policyNumber, new PasswordRecoveryCallback() {
            @Override
            public void onRecoverToken(String smsToken) {
                PasswordRecoveryFragmentModel.this.smsToken=smsToken;
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onActivationCodeRequested(smsToken);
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
