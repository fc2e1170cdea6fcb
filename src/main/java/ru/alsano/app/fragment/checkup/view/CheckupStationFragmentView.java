/*
 * Declares what a checkup-station screen is told by its model: progress state, errors, each
 * updated station list, and the moment a Google map becomes usable.
 */
package ru.alsano.app.fragment.checkup.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;

public interface CheckupStationFragmentView extends IView{

    void showError(AppError error);

    void showProgress();

    void hideProgress();

    void onCheckupStationUpdated(List<CarCheckupStation> stations);

    void onMapReady(GoogleMap googleMap);
}
