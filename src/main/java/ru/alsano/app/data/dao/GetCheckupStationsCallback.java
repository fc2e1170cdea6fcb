/*
 * Receives the loaded CarCheckupStation list, or an AppError if loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;

public interface GetCheckupStationsCallback {

    void onCheckupStationsLoaded(List<CarCheckupStation> carCheckupStations);

    void onError(AppError error);
}
