/*
 * Listener that receives the list of VzrPolicySubmitResult entries, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.VzrPolicySubmitResult;
import ru.alsano.app.data.model.AppError;

public interface VzrPolicyCallback {
    void onVzrPolicyLoaded(List<VzrPolicySubmitResult> vzrPolicySubmitResults);
    void onError(AppError appError);
}
