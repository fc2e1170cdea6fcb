/*
 * Loads the car list for the selector. It shows progress, asks the data controller for cars, then
 * hides progress and passes either the list or the error to the view. Every view call is guarded,
 * so a result that arrives after the view detaches is dropped.
 */
package ru.alsano.app.fragment.evacuation.model;

import androidx.annotation.NonNull;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CarsListCallback;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.evacuation.view.CaseCarSelectorFragmentView;

public class CaseCarSelectorFragmentModel extends AbstractViewModel<CaseCarSelectorFragmentView> {

    public void loadCars() {
        // Progress appears only if a view is attached when loading starts; the request is made
        // either way.
        if (getView() != null) {
            getView().showProgress();
        }

        App.getDataController().getCars(new CarsListCallback() {
            @Override
            public void onCarsLoaded(@NonNull final List<Car> carsList) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onCarsLoaded(carsList);
                }
            }

            @Override
            public void onError(@NonNull final AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }
}
