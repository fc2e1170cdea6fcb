/*
 * Shows and edits the stored geographic filter: an open-only switch, a region and, for a region
 * with a code, a metro station. showFilter rereads the filter from App.getSettings() on every
 * refresh, so the screen always reflects the stored settings rather than local state. A region
 * pick goes through RegionsPresenter.getRegions to onRegionsLoaded, whose RegionSelectionDialog
 * writes the choice to settings. A metro pick and the switch go through the view model, which
 * sends stations back to onMetroStationsLoaded.
 */
package ru.alsano.app.fragment.geo.office;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.dialog.RegionSelectionDialog;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.MetroStation;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentGeoFilterBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.office.model.GeoFilterFragmentModel;
import ru.alsano.app.fragment.geo.office.view.GeoFilterFragmentView;
import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.util.CrashlyticsHelper;

public class GeoFilterFragment extends BaseMvcFragment<GeoFilterFragmentView, GeoFilterFragmentModel> implements GeoFilterFragmentView, RegionsPresenter.View, CompoundButton.OnCheckedChangeListener {

    FragmentGeoFilterBinding binding;

    /**
     * Assigned by GeoFilterFragment$$PresentersBinder. The field is package-private so that class,
     * in the same package, can set it.
     */
    @InjectPresenter
    RegionsPresenter regionsPresenter;

    @Override
    public Class<GeoFilterFragmentModel> getViewModelClass() {
        return GeoFilterFragmentModel.class;
    }

    public static GeoFilterFragment getInstance() {
        return new GeoFilterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentGeoFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers this fragment as the model's view before configure attaches listeners that
        // call getViewModel().
        setModelView(this);
        configure();
        showFilter();
    }

    private void configure() {
        binding.switchShowOpenOnly.setOnCheckedChangeListener(this);

        binding.btnSelectMetro.setOnClickListener(v -> getViewModel().loadMetroStations());
        binding.btnSelectRegion.setOnClickListener(v -> {
            showProgress();
            regionsPresenter.getRegions();
        });
    }

    private void showFilter() {
        GeoFilter filter = App.getSettings().getGeoFilter();
        // The listener is detached while the stored value is applied, so setChecked does not fire
        // onCheckedChanged and write the same value back through the view model.
        binding.switchShowOpenOnly.setOnCheckedChangeListener(null);
        binding.switchShowOpenOnly.setChecked(filter.isShowOpenOnly());
        binding.switchShowOpenOnly.setOnCheckedChangeListener(this);

        // A null region shows the select_region placeholder instead of a name.
        binding.regionValue.setText(filter.getRegion() != null ? filter.getRegion().getName() : getString(R.string.select_region));

        // A null region, or one whose code is empty, hides the metro button. In that case the
        // metro text is left as it was.
        if (filter.getRegion() != null && !TextUtils.isEmpty(filter.getRegion().getCode())) {
            binding.metroValue.setText(filter.getMetroStation() != null ? filter.getMetroStation().getName() : getString(R.string.select_metrostation));
            binding.btnSelectMetro.setVisibility(View.VISIBLE);
        } else {
            binding.btnSelectMetro.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the spinner's layout space, so hiding it does not shift the other views.
        binding.spinner.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMetroStationsLoaded(List<MetroStation> stations) {
        // Inserts the all-stations stub at index 0 of the list passed in. The dialog's item index
        // therefore maps straight onto this same list: choosing the first row stores the stub, and
        // choosing row 3 stores the caller's third station.
        stations.add(0, MetroStation.createAllStationsStub());
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.title(R.string.select_metrostation);
        dialogBuilder.items(stations);
        dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // which indexes the captured stations list, stub included. showFilter then
                // redisplays from settings.
                getViewModel().setMetroStation(stations.get(which));
                showFilter();
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onFilterChanged(GeoFilter filter) {
        showFilter();
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetched(List<CallPhone> callbackRequests) {

    }

    @Override
    public void onCallphonesForCurrentRegionPrefetchError(AppError error) {
        // Only errors that carry a local exception are logged. The user sees nothing for a failed
        // prefetch.
        if (error.getLocalException() != null) {
            CrashlyticsHelper.logException(error.getLocalException());
        }
    }

    @Override
    public void onRegionsLoadingError(AppError error) {
        // The spinner shown in configure is hidden on this path as well as on success.
        hideProgress();
        showError(error);
    }

    @Override
    public void onRegionsLoaded(List<RFSubject> regions) {
        hideProgress();

        ClaimRegion currentRegion = App.getSettings().getGeoFilter().getRegion();
        // The stored region, converted to RFSubject, preselects an entry in the dialog. With no
        // stored region the dialog gets null.
        RFSubject initialRegion = currentRegion != null ? RFSubject.fromClaimRegion(currentRegion) : null;

        RegionSelectionDialog dialog = new RegionSelectionDialog();
        dialog.show((BaseActivity) getActivity(), regions, initialRegion, new RegionSelectionDialog.Callback() {

            @Override
            public void onRegionSelected(RFSubject region) {
                GeoFilter filter = App.getSettings().getGeoFilter();
                filter.setRegion(ClaimRegion.fromRFSubject(region));
                // Clearing the station makes showFilter show the select_metrostation placeholder
                // for the new region.
                filter.setMetroStation(null);
                // The filter must be saved before onFilterChanged, because showFilter reads it
                // from settings and ignores the argument.
                App.getSettings().setGeoFilter(filter);
                onFilterChanged(filter);
            }

            @Override
            public void onAllRegionsSelected() {
                GeoFilter filter = App.getSettings().getGeoFilter();
                // Unlike onRegionSelected, this path leaves the stored metro station unchanged.
                filter.setRegion(ClaimRegion.createAllRegionsStub());
                App.getSettings().setGeoFilter(filter);
                onFilterChanged(filter);
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each user toggle is written through the view model. Values set by showFilter never
        // arrive here, because the listener is detached at that time.
        getViewModel().setShowOpenOnly(binding.switchShowOpenOnly.isChecked());
    }
}
