/*
 * Callbacks for the signup flow: progress toggling, signup started for a phone, the SMS code
 * confirmed or resent, a callback request sent, and signup completed. Errors arrive either as a
 * plain AppError or together with an error code and the entered contact details.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface SignupView extends IView {
    void showProgress();

    void hideProgress();

    void onSignupProcessInitiated(String phone);

    void onSmsCodeConfirmed(String message);

    void onCallbackRequestSent();

    void onSignupCompleted();

    void showError(AppError appError);

    void showErrorToCallback(String errorCode, AppError errorText, String name, String phone, String email, String login);

    void onSmsCodeResent();
}
