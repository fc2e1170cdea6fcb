/*
 * Receives the loaded DmsChoiceRisk list, or an AppError if loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.model.AppError;

public interface DmsChoiceRiskListCallback {

    void onDmsChoiceRiskLoaded(List<DmsChoiceRisk> risk);

    void onError(AppError error);
}
