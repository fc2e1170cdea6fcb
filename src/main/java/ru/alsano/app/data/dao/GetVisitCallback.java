/*
 * Listener that receives one loaded LpuVisit, or an AppError.
 */
package ru.alsano.app.data.dao;

import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;

public interface GetVisitCallback {
    void onVisitLoaded(LpuVisit lpuVisit);
    void onError(AppError error);
}
