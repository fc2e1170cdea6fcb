/*
 * Listener that receives the loaded CarServiceStation list, or an AppError when loading fails.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;

public interface GetServiceStationsCallback {
    void onServiceStationsLoaded(List<CarServiceStation> carServiceStations);
    void onError(AppError error);
}
