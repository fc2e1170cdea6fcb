/*
 * Receives the code from a resend request, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface CodeResendCallback {

    void onCodeResent(String code);

    void onError(AppError error);
}
