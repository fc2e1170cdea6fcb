/*
 * Callbacks for password recovery: progress toggling, an activation code requested, resent or
 * verified with a message string, the password reset, or an AppError.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface PasswordRecoveryFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onActivationCodeRequested(String message);

    void onActivationCodeResent();

    void onActivationCodeVerified(String message);

    void onPasswordReset();

    void showError(AppError appError);
}
