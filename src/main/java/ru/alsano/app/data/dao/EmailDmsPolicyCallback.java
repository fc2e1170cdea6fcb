/*
 * Signals that a Dms policy was mailed, or passes on an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface EmailDmsPolicyCallback {

    void onPolicyMailed();

    void onError(AppError error);
}
