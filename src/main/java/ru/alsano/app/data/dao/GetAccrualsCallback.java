/*
 * Receives the loaded Accrual list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.Accrual;
import ru.alsano.app.data.model.AppError;

public interface GetAccrualsCallback {

    void onAccrualsLoaded(List<Accrual> accruals);

    void onError(AppError error);
}
