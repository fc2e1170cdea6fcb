/*
 * Contract for a map screen: toggle progress, show an AppError, show a result given as a state
 * code string, and receive a ready GoogleMap.
 */
package ru.alsano.app.fragment.evacuation.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import ru.alsano.app.data.model.AppError;

public interface EvacuationOnMapView extends IView {
    void showProgress();
    void hideProgress();
    void showError(AppError error);
    void showResult(String stateCode);

    void onMapReady(GoogleMap map);

}
