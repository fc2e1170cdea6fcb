/*
 * Lists offices, asking the view model to find them without a location first and again once the
 * user's location is known. onViewCreated starts a search without a location and a
 * permission-checked location lookup. CurrentLocationPresenter answers through onCurrentLocation,
 * which searches near that location, or onCurrentLocationFailed, which repeats the search without
 * a location. Results arrive in onOfficesUpdated and fill the list. A tapped office is passed on
 * to the host's Callback.
 */
package ru.alsano.app.fragment.geo.office;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.component.list.geo.OfficesListView;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentOfficesListBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.geo.office.model.OfficesListModel;
import ru.alsano.app.fragment.geo.office.view.OfficesFragmetView;
import ru.alsano.app.logic.CurrentLocationPresenter;

public class OfficesListFragment extends BaseMvcFragment<OfficesFragmetView, OfficesListModel> implements OfficesFragmetView, OfficesListView.OfficesAdapter.Callback, CurrentLocationPresenter.View {

    public interface Callback {
        void onOfficeSelected(ResoAgency office);
    }

    FragmentOfficesListBinding binding;

    @InjectPresenter
    CurrentLocationPresenter locationPresenter;

    /**
     * May be null: onOfficeSelected checks it, so taps are ignored until it is set by getInstance
     * or setCallback.
     */
    private Callback callback;

    @Override
    public Class<OfficesListModel> getViewModelClass() {
        return OfficesListModel.class;
    }

    public static OfficesListFragment getInstance(Callback callback) {
        OfficesListFragment instance = new OfficesListFragment();
        instance.callback = callback;
        return instance;
    }

    public void getCurrentLocation() {
        // The answer comes back through onCurrentLocation or onCurrentLocationFailed.
        locationPresenter.getCurrentLocation();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result codes to OfficesListFragmentPermissionsDispatcher, the same class
        // onViewCreated uses for the location check.
        OfficesListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOfficesListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
        binding.officesList.setCallback(this);
        // Searches without a location at once, so the list fills even if location is denied. A
        // located search later reports through onOfficesUpdated again.
        getViewModel().findOffices();
        OfficesListFragmentPermissionsDispatcher.getCurrentLocationWithPermissionCheck(this);
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // GONE removes the spinner from the layout, unlike the INVISIBLE used in
        // GeoFilterFragment.
        binding.spinner.setVisibility(View.GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onOfficesUpdated(List<ResoAgency> agencies) {
        binding.officesList.setData(agencies);
    }

    @Override
    public void onOfficeSelected(ResoAgency office) {
        if (callback != null) {
            callback.onOfficeSelected(office);
        }
    }

    @Override
    public void onCurrentLocationFailed(AppError appError) {
        // we have no idea of the current location of the user. Just show all offices
        getViewModel().findOffices();
    }

    @Override
    public void onCurrentLocation(Location location) {
        // Repeats the search, this time passing the known location.
        getViewModel().findOffices(location);
    }
}
