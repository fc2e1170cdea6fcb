/*
 * Callbacks for showing Lpu entries on a map: progress toggling, AppError display, the found Lpu
 * list, and the GoogleMap once it is ready.
 */
package ru.alsano.app.fragment.lpu.view;

import com.google.android.gms.maps.GoogleMap;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.model.AppError;

public interface LpusOnMapView extends IView {
    void showProgress();

    void hideProgress();

    void showError(AppError err);

    void onLpusFound(List<Lpu> lpuList);

    void onMapReady(GoogleMap map);
}
