/*
 * Receives a FindPolicyResult from a policy search, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.FindPolicyResult;
import ru.alsano.app.data.model.AppError;

public interface FindPoliciesRequestCallback {

    void onFindPoliciesResultResponse(FindPolicyResult result);

    void onError(AppError error);
}
