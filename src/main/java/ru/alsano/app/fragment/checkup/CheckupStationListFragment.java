/*
 * Lists inspection stations and reports the tapped one to a Callback. onViewCreated binds the view
 * model to this fragment, registers the fragment as the list component's callback and asks the
 * model for stations. The loaded list is passed straight to the list component in
 * onCheckupStationUpdated, and a tap comes back through onStationSelected and is forwarded to the
 * host.
 */
package ru.alsano.app.fragment.checkup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ru.alsano.app.component.list.geo.CheckupStationListView;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentCheckupStationListBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.checkup.model.CheckupStationListModel;
import ru.alsano.app.fragment.checkup.view.CheckupStationFragmetView;

public class CheckupStationListFragment extends BaseMvcFragment<CheckupStationFragmetView, CheckupStationListModel> implements CheckupStationFragmetView, CheckupStationListView.CheckupStationAdapter.Callback {

    public interface Callback {
        void onCheckupStationSelected(CarCheckupStation station);
    }

    /**
     * Set by setCallback or getInstance; onStationSelected calls it without a null check, so it
     * must be set before the first tap.
     */
    private Callback callback;

    FragmentCheckupStationListBinding binding;

    public CheckupStationListFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckupStationListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setModelView(this);

        binding.checkupStationList.setCallback(this);

        getViewModel().findStations();
    }



    @Override
    public Class<CheckupStationListModel> getViewModelClass() { return CheckupStationListModel.class; }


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
    public void showError(AppError appError) {
        super.showError(appError);
    }



    @Override
    public void onCheckupStationUpdated(List<CarCheckupStation> data) {
        // The list component receives the model's list as is, with no filtering or sorting here.
        binding.checkupStationList.setData(data);
    }

    @Override
    public void onStationSelected(CarCheckupStation station) {
        callback.onCheckupStationSelected(station);
    }




    /**
     * No arguments are set; the callback lives only in the field, so it is not kept in any Bundle.
     */
    public static CheckupStationListFragment getInstance(Callback callback) {
        CheckupStationListFragment result = new CheckupStationListFragment();
        result.callback = callback;
        return result;
    }



}
