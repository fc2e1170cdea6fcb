/*
 * Listener told that a password change succeeded, or given an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface PasswordChangeCallback {
    void onPasswordChanged();
    void onError(AppError error);
}
