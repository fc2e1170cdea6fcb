/*
 * Receives the loaded LpuVisit list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.model.AppError;

public interface GetAllVisitsCallback {

    void onVisitsLoaded(List<LpuVisit> lpuVisits);

    void onError(AppError error);
}
