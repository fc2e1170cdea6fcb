/*
 * Listener that receives the loaded list of VzrCondition entries, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.VzrCondition;
import ru.alsano.app.data.model.AppError;

public interface VzrConditionCallback {
    void onVzrConditionLoaded(List<VzrCondition> vzrConditions);
    void onError(AppError appError);
}
