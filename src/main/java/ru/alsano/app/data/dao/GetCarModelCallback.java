/*
 * Receives the loaded CarModel list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.model.AppError;

public interface GetCarModelCallback {

    void onCarModelsLoaded(List<CarModel> models);

    void onError(AppError error);
}
