/*
 * Receives the loaded CarBrand list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.model.AppError;

public interface GetCarBrandCallback {

    void onCarBrandsLoaded(List<CarBrand> brands);

    void onError(AppError error);
}
