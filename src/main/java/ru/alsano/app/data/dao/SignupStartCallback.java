/*
 * Listener that receives the signup id once signup starts, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.model.AppError;

public interface SignupStartCallback {
    void onSignupInitiated(String signupId);
    void onError(AppError error);
}
