/*
 * Requests the service stations for a claim from the app's data controller and passes the outcome
 * to the attached list view. The view first shows progress, then gets either the list, a
 * no-results notice, or a fatal error.
 */
package ru.alsano.app.fragment.geo.stoa.model;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetServiceStationsCallback;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.geo.stoa.view.StoaListView;

public class StoaListModel extends AbstractViewModel<StoaListView> {

    public StoaListModel() {
    }

    public void findServiceStations(long claimId) {
        // With no view attached, nothing is shown and no request is made.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getServiceStations(claimId, new GetServiceStationsCallback() {
                @Override
                public void onServiceStationsLoaded(List<CarServiceStation> stoas) {
                    if (getView() != null) {
                        getView().hideProgress();
                        // An empty result goes to onNoServiceStationsFound rather than to a list
                        // update with no items.
                        if (stoas.size() > 0) {
                            getView().onServiceStationsUpdated(stoas);

                        } else {
                            getView().onNoServiceStationsFound();
                        }

                    }
                }

                @Override
                public void onError(AppError error) {
                    if (getView() != null) {
                        getView().hideProgress();
                        // Load failures go to showFatalError; showError is never called here.
                        getView().showFatalError(error);

                    }
                }

            });
        }
    }
}
