/*
 * Listener for visit evaluation data, with a separate signal when nothing is found, so that an
 * empty result is not reported as an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.LpuVisitEvaluatipnData;
import ru.alsano.app.data.model.AppError;

public interface LpuVisitEvaluationDataCallback {
    void onEvaluationDataLoaded(LpuVisitEvaluatipnData lpuVisitEvaluatipnData);
    void onNoDataFound();
    void onError(AppError error);
}
