/*
 * Contract a car-selection screen implements so its view model can toggle progress, report an
 * AppError and hand over loaded cars.
 */
package ru.alsano.app.fragment.evacuation.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.model.AppError;

public interface CaseCarSelectorFragmentView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);

    void onCarsLoaded(List<Car> carList);
}
