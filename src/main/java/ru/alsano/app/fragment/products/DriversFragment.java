/*
 * Shows the drivers of the policy passed in the arguments. Bundler.inject fills policy before
 * displayData runs, and with no policy the list is never given data.
 */
package ru.alsano.app.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.FragmentDriversBinding;
import ru.alsano.app.fragment.base.BaseFragment;

public class DriversFragment extends BaseFragment {

    FragmentDriversBinding binding;

    /**
     * Package-private so DriversFragmentBundler can assign it.
     */
    ResoPolicyDetails policy;

    /**
     * A public no-argument constructor lets the system recreate the fragment, with the policy
     * carried in the arguments.
     */
    public DriversFragment(){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDriversBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);

        configure();

        displayData();
    }

    private void displayData(){
        if(policy != null){
            binding.driversList.setData(policy.getProductId(), policy.getDrivers());
        }
    }

    private void configure(){

    }
}
