/*
 * Listener told that a phone change has finished, or given an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface PhoneChangeEndCallback {
    void onPhoneChengeEnded();
    void onError(AppError error);
}
