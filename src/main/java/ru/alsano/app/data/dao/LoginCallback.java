/*
 * Listener for a login attempt with three outcomes: completion, a LoginError request, or a general
 * AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;
import ru.alsano.app.data.model.LoginError;

public interface LoginCallback {
    void onLoginCompleted();
    void onLoginRequested(LoginError error);
    void onError(AppError error);
}
