/*
 * Runs the signup flow for the signup view: start it with personal data, confirm the sms code,
 * then set a password to finish. All steps share a single validatedToken. Each successful reply
 * replaces it, the next call sends the current value, and setSignupToken lets a caller seed it. A
 * failed start with code 500 is shown with a support callback option. A separate method sends a
 * callback request to support directly.
 */
package ru.alsano.app.fragment.auth.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.Date;

import ru.alsano.app.core.App;
import ru.alsano.app.core.EventService;
import ru.alsano.app.data.dao.CodeResendCallback;
import ru.alsano.app.data.dao.NewCallbackRequestResult;
import ru.alsano.app.data.dao.SignupCompletedCallback;
import ru.alsano.app.data.dao.SignupStartCallback;
import ru.alsano.app.data.dto.CreateCallbackResponse;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.auth.view.SignupView;
import ru.alsano.app.util.FormattingUtil;

public class SignupModel extends AbstractViewModel<SignupView> {
    /**
     * Package-private token passed between steps; it is null until the start succeeds or
     * setSignupToken is called.
     */
    String validatedToken;

    public void requestSignupCode(final String phone, final String email, final String policyNumber, final String name, final String surname, final String middleName, final Date birthday){

        if(getView()!=null)
            getView().showProgress();

        App.getDataController().beginSignupProcess(phone, email, policyNumber, name, surname, middleName, birthday, new SignupStartCallback() {
            @Override
            public void onSignupInitiated(String validatedToken) {
                // The phone is saved as the last used login as soon as the start succeeds, before
                // the code is confirmed.
                App.getSettings().getSystemSettings().setLastUsedLogin(phone);
                SignupModel.this.validatedToken=validatedToken;
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onSignupProcessInitiated(validatedToken);
                }
            }

            @Override
            public void onError(AppError e) {
                if(getView()!=null){
                    getView().hideProgress();
                    // Only an error with code 500 takes this branch; any other error, or a null
                    // error, goes to the plain error display.
                    if(e!=null&&e.getCode()==500){
                        // Passes a fixed message and the error. It also passes a summary of every
                        // submitted field, with the birthday formatted by FormattingUtil, the full
                        // name as surname, name and middle name, and the phone and email for the
                        // view to use.
                        getView().showErrorToCallback(
                                "В процессе проверки Ваших данных для регистрации, возникла ошибка.\n" +
                                        "Вы можете повторить попытку позже или сообщить об ошибке в службу технической поддержки.",e,
                                "phone: " + phone +
                                        ", email: " + email +
                                        ", policyNumber: " + policyNumber +
                                        ", name: " + name +
                                        ",  surname: " + surname +
                                        ",  middleName: " + middleName +
                                        ",  birthday: " + FormattingUtil.formatDate(birthday),
                                surname+" "+ name+" "+ middleName,
                                phone,
                                email);

                    }else {
                        getView().showError(e);
                    }
                }
            }
        });
    }


    public void submitCallbackRequest(String userName, String phone, String email, String callReason){
        // As in login, nothing is sent when no view is attached at call time.
        if(getView() != null) {
            getView().showProgress();
            // After the user's name, phone, email and reason, every call passes the same fixed
            // values.
            App.getDataController().sendCallbackRequest(userName, phone, email, 4, callReason, 0, 0, 0, null, new NewCallbackRequestResult() {
                @Override
                public void onRequestSent(CreateCallbackResponse response) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onCallbackRequestSent();
                    }
                }

                @Override
                public void onError(AppError e) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showError(e);
                    }
                }
            });
        }

    }

    public void validateSmsCode(String code){
        if(getView()!=null)
            getView().showProgress();
        // Sends the token stored by the start step or by setSignupToken, together with the code;
        // the token in the reply replaces it for the finish step.
        App.getDataController().validateSmsCodeForSignup(validatedToken, code, new SignupStartCallback() {
            @Override
            public void onSignupInitiated(String validatedToken) {
                SignupModel.this.validatedToken=validatedToken;
                if(getView()!=null) {
                    getView().hideProgress();
                    getView().onSmsCodeConfirmed(validatedToken);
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

    public void setPasswordAndFinish(String password){
        if(getView()!=null)
            getView().showProgress();
        App.getDataController().finishSignup(validatedToken, password, new SignupCompletedCallback() {
            @Override
            public void onSignupCompleted() {
                // The signup event is logged only on success, and before the view is updated.
                EventService.logSignup();
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onSignupCompleted();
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

    public void resendSmsCode(){
        if(getView()!=null)
            getView().showProgress();
        // The resend also replies with a token that replaces the stored one.
        App.getDataController().resendSignupConfirmationCode(validatedToken, new CodeResendCallback() {
            @Override
            public void onCodeResent(String validatedToken) {
                SignupModel.this.validatedToken=validatedToken;
                if(getView()!=null){
                    getView().hideProgress();
                    getView().onSmsCodeResent();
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

    /**
     * Overwrites the shared token, so the later validate, resend and finish calls send this value.
     */
    public void setSignupToken(String signupToken) {
        this.validatedToken= signupToken;
    }
}
