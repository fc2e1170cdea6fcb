/*
 * Callbacks for a login screen: progress toggling, a login request answered with a LoginError,
 * login completion, or a general AppError.
 */
package ru.alsano.app.fragment.auth.view;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.LoginError;

public interface LoginFragmentView extends IView {
    void showProgress();

    void hideProgress();

    void onLoginRequested(LoginError loginError);

    void onLoginCompleted();

    void showError(AppError appError);
}
