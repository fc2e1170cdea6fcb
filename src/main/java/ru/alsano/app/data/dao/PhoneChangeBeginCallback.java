/*
 * Listener told that a phone change has started, or given an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface PhoneChangeBeginCallback {
    void onPhoneChengeStarted();
    void onError(AppError error);
}
