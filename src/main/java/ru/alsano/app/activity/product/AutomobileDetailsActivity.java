/*
 * Shows an AutomobileDetailsFragment for one Vehicle. onCreate inflates the layout and runs
 * Bundler.inject before configure, so vehicle must be set by then, since it is handed straight to
 * the fragment's builder. The toolbar is tinted white, and its back button passes the
 * PolicySubDetails tag to finishAllInstancesByTags.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.Vehicle;
import ru.alsano.app.databinding.ActivityVehicleBinding;
import ru.alsano.app.fragment.products.AutomobileDetailsFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class AutomobileDetailsActivity extends BaseEmptyMvcActivity implements AutomobileDetailsFragment.Callback {

    ActivityVehicleBinding binding;

    @Override
    public Tag[] getTags() {
        return new Tag[] {Tag.PolicySubDetails};
    }

    Vehicle vehicle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        // The fragment is not kept in a field; this activity only acts as its callback.
        AutomobileDetailsFragment fragment = Bundler.automobileDetailsFragment(vehicle).create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.autoFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }
}
