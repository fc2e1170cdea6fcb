/*
 * Listener that receives the loaded list of RFSubject regions, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;

public interface GetRegionsCallback {
    void onRegionsLoaded(List<RFSubject> regions);
    void onError(AppError error);
}
