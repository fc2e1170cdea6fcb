/*
 * Loads the region list and prefetches call phones for the current region through the app's data
 * controller. Each callback pair is translated into the matching View methods. Results travel
 * through a SkipStrategy view state, so they reach only views attached when the data arrives; a
 * view that misses one must trigger the call again.
 */
package ru.alsano.app.logic;

import java.util.List;

import moxy.MvpPresenter;
import moxy.MvpView;
import moxy.viewstate.strategy.SkipStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.alsano.app.core.App;
import ru.alsano.app.data.dao.CallPhonesCallback;
import ru.alsano.app.data.dao.GetRegionsCallback;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;

public class RegionsPresenter extends MvpPresenter<RegionsPresenter.View> {
    @StateStrategyType(SkipStrategy.class)
    public interface View extends MvpView {
        void onRegionsLoaded(List<RFSubject> subjects);
        void onRegionsLoadingError(AppError error);

        void onCallphonesForCurrentRegionPrefetched(List<CallPhone> list);
        void onCallphonesForCurrentRegionPrefetchError(AppError error);
    }

    public void getRegions() {
        // Success and error each map to a different View method, so a view must implement both to
        // learn the outcome.
        App.getDataController().getRegions(new GetRegionsCallback() {
            @Override
            public void onRegionsLoaded(List<RFSubject> subjects) {
                getViewState().onRegionsLoaded(subjects);
            }

            @Override
            public void onError(AppError error) {
                getViewState().onRegionsLoadingError(error);
            }
        });
    }

    public void prefetchPhonesForCurrentRegion() {
        // No region is passed in; which region counts as current is left to the data controller.
        App.getDataController().getCallPhones(new CallPhonesCallback() {
            @Override
            public void onPhonesReceived(List<CallPhone> list) {
                getViewState().onCallphonesForCurrentRegionPrefetched(list);
            }

            @Override
            public void onError(AppError error) {
                getViewState().onCallphonesForCurrentRegionPrefetchError(error);
            }
        });
    }
}
