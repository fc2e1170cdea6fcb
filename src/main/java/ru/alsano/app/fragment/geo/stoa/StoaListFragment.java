/*
 * Lists the car service stations found for one claim and reports the station the user picks to the
 * host. On view creation, the arguments fill claimId, the fragment registers itself as the list's
 * click callback, and the view model is asked to search. The model answers through the view
 * methods: a station list, an empty result, a fatal error, or progress changes. An empty result or
 * a fatal error shows a dialog, and closing it asks the host to quit.
 */
package ru.alsano.app.fragment.geo.stoa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.geo.ServiceStationsListView;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentServicestationsListBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.stoa.model.StoaListModel;
import ru.alsano.app.fragment.geo.stoa.view.StoaListView;

public class StoaListFragment extends BaseMvcFragment<StoaListView, StoaListModel>
        implements StoaListView, ServiceStationsListView.ServiceStationAdapter.Callback{

    FragmentServicestationsListBinding binding;
    private Callback callback;

    /**
     * Filled from the fragment arguments by Bundler.inject and passed to the search; it is 0 if
     * the argument is absent.
     */
    long claimId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentServicestationsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState){
        super.onViewCreated(v, savedInstanceState);
        // Must come before findServiceStations so the search uses the injected claimId rather than
        // 0.
        Bundler.inject(this);
        setModelView(this);
        // Set before the search starts, so a click on loaded data always reaches
        // onStationSelected.
        binding.stationsList.setCallback(this);
        getViewModel().findServiceStations(claimId);
    }

    @Override
    public Class<StoaListModel> getViewModelClass() {
        return StoaListModel.class;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void onServiceStationsUpdated(List<CarServiceStation> stations) {
        binding.stationsList.setData(stations);
    }

    @Override
    public void onNoServiceStationsFound() {
        // The host is told to quit only after the user closes the message, not when it appears.
        showMessage(R.string.no_service_stations_found,
                new BaseActivity.DialogCloseCallback() {
                    @Override
                    public void onDialogClosed() {
                        callback.onQuit();
                    }
                });
    }

    @Override
    public void showFatalError(AppError error) {
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                callback.onQuit();
            }
        });
    }

    /**
     * Fires when a row in the list is tapped, and passes that row's station on to the host
     * unchanged.
     */
    @Override
    public void onStationSelected(CarServiceStation service) {
        callback.onStationSelected(service);
    }

    /**
     * Implemented by the host: onStationSelected carries the chosen station, and onQuit follows a
     * closed empty-result or error dialog.
     */
    public interface Callback{
        void onStationSelected(CarServiceStation service);
        void onQuit();
    }
}
