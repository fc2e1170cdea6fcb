/*
 * Listener told that signup has completed, or given an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface SignupCompletedCallback {
    void onSignupCompleted();
    void onError(AppError error);
}
