/*
 * Callbacks a change-password screen receives: progress toggling, a successful password change, or
 * an AppError to display.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface ChangePasswordFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onPasswordChanged();

    void showError(AppError appError);
}
