/*
 * Decides whether the device has moved into a different region since the last logged position.
 * checkRegionChanged reads the last known location; only if it lies beyond the threshold from the
 * stored coordinates does it ask the public service which regions contain it. The first returned
 * region is compared with the region in the saved GeoFilter, and the outcome goes to one of the
 * View methods. On a change, the new location is stored as the last logged one.
 */
package ru.alsano.app.logic;

import android.location.Location;

import java.util.List;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.util.GeoLocation;
import ru.alsano.app.util.robotools.RTLocation;

import rx.functions.Action1;

public class RegionChangeDetectorPresenter extends MvpPresenter<RegionChangeDetectorPresenter.View> {
    @StateStrategyType(AddToEndSingleStrategy.class)
    public interface View extends MvpView {
        void onRegionChanged(RFSubject newRegion, Location location);
        void onRegionChangeDetectionFailed(AppError error);
        void onNoRegionChanged(Location location);
        void onNoRegionDetected(Location location);
    }

    /**
     * Distance above which a lookup is made; the comparison is strict, so exactly 100.0 does not
     * trigger one.
     */
    private static final double MIN_LOCATION_CHANGE_THRESHOLD_KM = 100.0;

    public void checkRegionChanged() {
        if (RTLocation.isLocationEnabled(App.getContext())) {
            GeoLocation.initKnown();
            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(App.getContext());
            try {
                locationProvider.getLastKnownLocation()
                        .subscribe(new Action1<Location>() {
                            @Override
                            public void call(Location location) {
                                // Distance from the stored last logged coordinates to the new fix;
                                // each pair is passed as latitude, then longitude.
                                double currentDistance =
                                        RTLocation.findDistance(App.getSettings().getLastLoggedLat(),
                                                App.getSettings().getLastLoggedLon(),
                                                location.getLatitude(),
                                                location.getLongitude());
                                // Example: a result of 150.0 starts a region lookup, while 40.0
                                // ends the check with no view call at all, not even
                                // onNoRegionChanged.
                                if (currentDistance > MIN_LOCATION_CHANGE_THRESHOLD_KM) {
                                    findRegionForLocationAndCheck(location);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                getViewState().onRegionChangeDetectionFailed(new AppError(throwable));
                            }
                        });
            } catch (SecurityException ex) {
                getViewState().onRegionChangeDetectionFailed(new AppError(ex));
            }
        }
    }

    /**
     * Asynchronous lookup; the location is final so the callback can report it with whichever
     * outcome arrives.
     */
    private void findRegionForLocationAndCheck(final Location location) {
        App.getDataController().getClient().getPublicService()
                .detectRegion(location.getLatitude(), location.getLongitude())
                .enqueue(new Callback<List<RFSubject>>() {
                    @Override
                    public void onResponse(Call<List<RFSubject>> call, Response<List<RFSubject>> response) {
                        if (response.isSuccessful()) {
                            List<RFSubject> regions = response.body();
                            // An empty list means the service found no region for the point;
                            // nothing is stored in that case.
                            if (regions.size() == 0) {
                                getViewState().onNoRegionDetected(location);
                            } else {
                                // Only the first region is used when several come back.
                                RFSubject newRegion = regions.get(0);
                                GeoFilter filter = App.getSettings().getGeoFilter();
                                // The numeric id is turned into a string and compared with the
                                // filter's region code: id 77 matches code "77" but not "077". A
                                // missing filter or missing filter region counts as a change.
                                if (filter == null || filter.getRegion() == null ||
                                        !((newRegion.getId() + "").equals(filter.getRegion().getCode()))) {
                                    // Stored before notifying, so the next check measures distance
                                    // from here; the no-change and no-region paths leave the
                                    // stored point as it is.
                                    App.getSettings().setLastLoggedLocation(location);
                                    getViewState().onRegionChanged(newRegion, location);
                                } else {
                                    getViewState().onNoRegionChanged(location);
                                }
                            }
                        } else {
                            getViewState().onRegionChangeDetectionFailed(new AppError(App.getDataController().getClient().getError(response)));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<RFSubject>> call, Throwable t) {
                        // Transport failures, such as no network, arrive here instead of
                        // onResponse.
                        getViewState().onRegionChangeDetectionFailed(new AppError(call, t));
                    }
                });
    }
}
