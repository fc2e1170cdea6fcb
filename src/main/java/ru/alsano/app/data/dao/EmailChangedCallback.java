/*
 * Signals that an email change succeeded, or passes on an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface EmailChangedCallback {

    void onEmailChanged();

    void onError(AppError error);
}
