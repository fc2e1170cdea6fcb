/*
 * Supplies a map-based LPU screen with a ready GoogleMap and with the LPUs found for a city and
 * type. initMap asks the MapView for its map asynchronously and forwards it through onMapReady
 * only if a view is still attached when it arrives. findLpus chooses its request by LpuType in the
 * same way as the list screen, but sends the request even when no view is attached; only the
 * progress and result calls are guarded. Found LPUs go to onLpusFound, and failures go to
 * showError.
 */
package ru.alsano.app.fragment.lpu.model;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import eu.inloop.viewmodel.AbstractViewModel;

import java.util.List;

import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.GetLpusCallback;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.fragment.lpu.view.LpusOnMapView;

public class LpusOnMapModel extends AbstractViewModel<LpusOnMapView> {

    @Override
    public void onCreate(Bundle fragmentArguments, Bundle savedInstanceState) {
        super.onCreate(fragmentArguments, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void initMap(MapView mapView){
            // Nothing happens when either the view or mapView is null. The view is checked again
            // inside the callback because the map can arrive after the view has detached.
            if (getView() != null) {
                if (mapView != null) {
                    mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap googleMap) {
                            if (getView() != null) {
                                getView().onMapReady(googleMap);
                            }
                        }
                    });
                }
            }
    }

    public void findLpus(long cityId, long lpuType, LpuType type) {
        if (getView() != null) {
            getView().showProgress();
        }
        GetLpusCallback lpusCallback = new GetLpusCallback() {
            @Override
            public void onLpusLoaded(List<Lpu> lpuList) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().onLpusFound(lpuList);
                }
            }

            @Override
            public void onError(AppError appError) {
                if (getView() != null) {
                    getView().hideProgress();
                    getView().showError(appError);
                }
            }
        };
        // Each LpuType selects its own request. All four share cityId, lpuType and the callback,
        // so the view gets the same two outcomes whichever request runs.
        switch (type){
            case Lpu:
                App.getDataController().getGLetterLPUs(cityId, lpuType, lpusCallback);
                break;
            case LpuPlan:
                App.getDataController().getGLetterLPUsPlan(cityId, lpuType, lpusCallback);
                break;
            case LpuPrescript:
                App.getDataController().getGLetterLPUsPrescript(cityId, lpuType, lpusCallback);
                break;
            case LpuNotGuaranteeLetter:
                App.getDataController().getLpus(cityId, lpuType, lpusCallback);
                break;
        }
    }
}
