/*
 * Shows one vehicle's registration and document fields. onViewCreated injects the arguments into
 * the vehicle field and then configure copies its values into the bound text views; with no
 * vehicle the views keep their layout defaults.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.data.dto.Vehicle;
import ru.alsano.app.databinding.FragmentVehicleBinding;
import ru.alsano.app.fragment.base.BaseFragment;

public class AutomobileDetailsFragment extends BaseFragment {
    FragmentVehicleBinding binding;

    /**
     * Package-private so AutomobileDetailsFragmentBundler can assign it from the arguments and
     * saved state.
     */
    Vehicle vehicle;
    private ResoPolicyDetails policyInfo;

    private Callback callback;
    /**
     * Sets only the callback and no arguments, so vehicle stays null after injection unless
     * arguments are added separately, and configure then fills nothing.
     */
    public static AutomobileDetailsFragment getInstance(Callback callback){
        AutomobileDetailsFragment vehicleFragment = new AutomobileDetailsFragment();
        vehicleFragment.callback = callback;
        return vehicleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVehicleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before configure, because configure reads the vehicle field that
        // injection fills.
        Bundler.inject(this);
        configure();
        displayVehicle();
    }

    private void configure() {
        if (vehicle!=null) {
            // Falls back to the vehicle name when the model is null or empty, since
            // TextUtils.isEmpty treats null as empty.
            binding.makemodel.setText(!TextUtils.isEmpty(vehicle.getModel())?vehicle.getModel():vehicle.getName());
            binding.regno.setText(vehicle.getRegNumber());
            binding.vin.setText(vehicle.getVin());
            binding.pts.setText(vehicle.getPts());
            binding.sts.setText(vehicle.getSts());
            binding.buydate.setText(vehicle.getBuyDate());
            binding.toenddate.setText(vehicle.getToEndDate());
        }

    }

    private void displayVehicle() {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

    }

}
