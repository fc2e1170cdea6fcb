/*
 * Declares the callbacks a checkup-registration screen receives from its model: progress toggles,
 * recoverable and fatal errors, the result of creating a checkup, and the car, category, brand and
 * model lists for its pickers.
 */
package ru.alsano.app.fragment.checkup.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.dto.CarBrand;
import ru.alsano.app.data.dto.CarCategory;
import ru.alsano.app.data.dto.CarModel;
import ru.alsano.app.data.dto.CheckupRegisterResult;
import ru.alsano.app.data.model.AppError;

public interface CheckupRegisterOnlineFragmentView extends IView {

    void showError(AppError error);

    void showProgress();

    void hideProgress();

    /**
     * Takes a raw Throwable, unlike showError, which takes an already classified AppError.
     */
    void showFatalError(Throwable e);

    void onCheckupCreated(CheckupRegisterResult result);

    void onCarsLoaded(List<Car> cars);

    void onCarCategoryLoaded(List<CarCategory> categories);

    void onCarBrandsLoaded(List<CarBrand> brands);

    void onCarModelsLoaded(List<CarModel> models);
}
