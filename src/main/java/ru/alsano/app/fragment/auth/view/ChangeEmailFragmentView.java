/*
 * Callbacks a change-email screen receives: progress shown and hidden, the email changed, or an
 * AppError.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface ChangeEmailFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onEmailChanged();

    void showError(AppError appError);
}
