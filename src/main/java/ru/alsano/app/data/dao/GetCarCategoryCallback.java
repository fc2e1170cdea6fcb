/*
 * Receives the loaded CarCategory list, or an AppError on failure.
 */
package ru.alsano.app.data.dao;

import java.util.List;

import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.model.AppError;

public interface GetCarCategoryCallback {

    void onCarCategoriesLoaded(List<CarCategory> categories);

    void onError(AppError error);
}
