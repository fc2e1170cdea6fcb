/*
 * Callbacks that StoaListModel invokes on its list screen; there a non-empty result goes to
 * onServiceStationsUpdated and an empty one to onNoServiceStationsFound.
 */
package ru.alsano.app.fragment.geo.stoa.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;

public interface StoaListView extends IView {

    void onServiceStationsUpdated(List<CarServiceStation> serviceStations);
    void onNoServiceStationsFound();

    void showProgress();
    void hideProgress();

    void showError(AppError error);
    void showFatalError(AppError error);
}
