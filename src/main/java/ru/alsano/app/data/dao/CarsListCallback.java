/*
 * Receives the loaded Car list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.model.AppError;

public interface CarsListCallback {

    void onCarsLoaded(List<Car> cars);

    void onError(AppError error);
}
