/*
 * Callbacks that StoaFragmentModel invokes on its screen: the ready map together with the current
 * station, the loaded station, progress toggling and load errors.
 */
package ru.alsano.app.fragment.geo.stoa.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;

public interface StoaFragmentView extends IView {
    void onMapReady(GoogleMap googleMap, CarServiceStation stoa);

    void showStoa(CarServiceStation stoa);

    void showProgress();

    void hideProgress();

    void showError(AppError error);

}
