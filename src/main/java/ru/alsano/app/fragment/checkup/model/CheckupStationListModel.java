/*
 * Fetches all checkup stations for a list view. findStations shows progress, requests the
 * stations, then hides progress and delivers the list or the error. The onCreate and onDestroy
 * overrides only call the superclass.
 */
package ru.alsano.app.fragment.checkup.model;

import android.os.Bundle;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetCheckupStationsCallback;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.checkup.view.CheckupStationFragmetView;

public class CheckupStationListModel extends AbstractViewModel<CheckupStationFragmetView> {
    @Override
    public void onCreate(Bundle savedInstanceState, Bundle arguments) {
        super.onCreate(savedInstanceState, arguments);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void findStations() {
        // With no view attached no request is sent at all; the callbacks check again, since the
        // view may detach before the answer arrives.
        if (getView() != null) {
            getView().showProgress();
            App.getDataController().getCheckupStations(new GetCheckupStationsCallback() {
                @Override
                public void onCheckupStationsLoaded(List<CarCheckupStation> result) {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().onCheckupStationUpdated(result);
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
