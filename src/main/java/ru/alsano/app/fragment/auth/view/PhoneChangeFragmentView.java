/*
 * Callbacks for a phone change flow: progress toggling, the change started with an SMS sent, the
 * code resent, the phone changed, or an AppError.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface PhoneChangeFragmentView extends IView {
    public void showProgress();

    public void hideProgress();

    void onPhoneChangeInitiatedAndSmsSent();

    public void showError(AppError appError);

    void onPhoneChanged();

    void onConfirmationCodeResent();
}
