/*
 * Listener that receives a recovery token string, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface PasswordRecoveryCallback {
    void onRecoverToken(String token);
    void onError(AppError error);
}
