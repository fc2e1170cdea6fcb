/*
 * Loads offices near an optional location for the list screen and reloads them when the geo filter
 * changes. The model is subscribed to the app event bus from onCreate to onDestroy. On each
 * GeoFilterChangedEvent it repeats the search with the last location used, so a filter change
 * keeps the user's position.
 */
package ru.alsano.app.fragment.geo.office.model;

import android.location.Location;
import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.OfficesCallback;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.event.location.GeoFilterChangedEvent;
import ru.alsano.app.fragment.geo.office.view.OfficesFragmetView;

public class OfficesListModel extends AbstractViewModel<OfficesFragmetView> {
    /**
     * The location from the latest findOffices call; null means the search runs without a
     * location.
     */
    private Location lastLocation;

    @Override
    public void onCreate(Bundle savedInstanceState, Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        App.subscribe(this);
    }

    @Override
    public void onDestroy() {
        App.unsubscribe(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterChanged(GeoFilterChangedEvent event) {
        // Runs on the main thread, so the view calls made during the search happen there.
        findOffices(lastLocation);
    }

    public void findOffices() {
        // Passing null also resets lastLocation, so later filter changes search without a
        // location.
        findOffices(null);
    }

    public void findOffices(Location location) {
        lastLocation = location;
        // Without a view nothing is fetched, yet lastLocation has already been updated for the
        // next filter change.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getOffices(location, new OfficesCallback() {
                @Override
                public void onOfficesList(List<ResoAgency> offices) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onOfficesUpdated(offices);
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
    }
}
