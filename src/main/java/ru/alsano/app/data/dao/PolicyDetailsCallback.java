/*
 * Listener that receives the loaded ResoPolicyDetails of a policy, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.model.AppError;

public interface PolicyDetailsCallback {
    void onPolicyDetailsLoaded(ResoPolicyDetails policyDetails);
    void onError(AppError error);
}
