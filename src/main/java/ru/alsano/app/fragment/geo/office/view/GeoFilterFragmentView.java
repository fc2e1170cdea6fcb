/*
 * Declares the callbacks a geo filter screen receives: the loaded metro stations, a changed
 * filter, progress shown or hidden, and errors.
 */
package ru.alsano.app.fragment.geo.office.view;

import eu.inloop.viewmodel.IView;

import java.util.List;

import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.model.AppError;

public interface GeoFilterFragmentView extends IView {

    void onMetroStationsLoaded(List<MetroStation> stations);

    void onFilterChanged(GeoFilter filter);

    void showProgress();

    void hideProgress();

    void showError(AppError error);
}
