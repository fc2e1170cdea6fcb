/*
 * Loads one car service station for a detail screen and hands it, together with the map once that
 * is ready, to the attached view. loadStoa fetches the station on a background task and stores it
 * in the stoa field. initMap later passes that field to the view's onMapReady, so calling initMap
 * before the load finishes gives the view a null station. Each callback checks getView() again
 * because the view may have detached in the meantime.
 */
package ru.alsano.app.fragment.geo.stoa.model;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.geo.stoa.view.StoaFragmentView;
import ru.alsano.app.util.robotools.RTAsyncTask;

public class StoaFragmentModel extends AbstractViewModel<StoaFragmentView> {

    CarServiceStation stoa;

    public StoaFragmentModel() {
    }

    public void initMap(MapView mapView) {
        if (getView() != null && mapView != null) {
            mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    if (getView() != null) getView().onMapReady(googleMap, stoa);
                }
            });
        }
    }

    /**
     * Runs as a serial background task and keeps the first element of the response body as the
     * station. Both the success and error paths hide the progress shown here.
     */
    public void loadStoa(final long stoaId) {
        if (getView() != null) getView().showProgress();
        new RTAsyncTask() {
            @Override
            protected void doInBackground() throws Throwable {
                stoa = App.getDataController().getClient()
                        .getMainService().getCarServiceStation(stoaId).execute().body().get(0);
            }

            @Override
            protected void onError(Throwable error) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(new AppError(error));
                }
            }

            @Override
            protected void onPostExecute() {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showStoa(stoa);
                }
            }
        }.execSerial();
    }

    public CarServiceStation getStoa() {
        return stoa;
    }
}
