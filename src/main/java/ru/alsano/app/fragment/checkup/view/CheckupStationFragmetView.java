/*
 * Declares a checkup-station view limited to errors, progress and updated station lists, with no
 * map callback.
 */
package ru.alsano.app.fragment.checkup.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;

public interface CheckupStationFragmetView extends IView{
    void showError(AppError error);

    void showProgress();

    void hideProgress();

    void onCheckupStationUpdated(List<CarCheckupStation> stations);
}
