/*
 * Backs the geo filter screen. It loads metro stations for the region stored in the GeoFilter and
 * writes the user's metro and open-only choices back to settings. Each setter reads the filter
 * from App.getSettings, changes it and stores it again.
 */
package ru.alsano.app.fragment.geo.office.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetMetroStationsCallback;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.geo.office.view.GeoFilterFragmentView;

public class GeoFilterFragmentModel extends AbstractViewModel<GeoFilterFragmentView> {

    public void loadMetroStations() {
        if (getView() != null) {
            getView().showProgress();
        }
        GeoFilter filter = App.getSettings().getGeoFilter();
        // The region code string is parsed to a number, so "77" becomes 77, and with no region 0
        // is passed. A non-numeric code throws NumberFormatException.
        App.getDataController().getMetroStations(filter.getRegion() != null ? Integer.parseInt(filter.getRegion().getCode()) : 0L, new GetMetroStationsCallback() {
            @Override
            public void onMetroStationsLoaded(List<MetroStation> metroStations) {
                // The view may have detached while loading, so both results are dropped without
                // one.
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onMetroStationsLoaded(metroStations);
                }
            }

            @Override
            public void onError(AppError error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(error);
                }
            }
        });
    }

    public void setMetroStation(MetroStation station) {
        GeoFilter filter = App.getSettings().getGeoFilter();
        // A station whose id is 0 is stored as null, which clears the metro choice.
        filter.setMetroStation(station.getId() == 0 ? null : station);
        App.getSettings().setGeoFilter(filter);
        if (getView() != null) {
            getView().onFilterChanged(filter);
        }
    }

    /**
     * Unlike setMetroStation, this stores the flag without notifying the view.
     */
    public void setShowOpenOnly(boolean showOpenOnly) {
        GeoFilter filter = App.getSettings().getGeoFilter();
        filter.setShowOpenOnly(showOpenOnly);
        App.getSettings().setGeoFilter(filter);
    }
}
