/*
 * Combines the map-ready callback with the office-list callbacks, so one view gets both a
 * GoogleMap and updated offices.
 */
package ru.alsano.app.fragment.geo.office.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;

public interface OfficesOnMapView extends IView{

    void onMapReady(GoogleMap map);

    void onOfficesUpdated(List<ResoAgency> offices);

    void showProgress();

    void hideProgress();

    void showError(AppError error);
}
