/*
 * Receives the loaded ClaimRegion list of incident regions, or an AppError.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.model.AppError;

public interface GetIncidentRegionsCallback {

    void onIncidentRegionsLoaded(List<ClaimRegion> regions);

    void onError(AppError error);
}
