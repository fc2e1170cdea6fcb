/*
 * Shows a DriversFragment for the policy passed in the launch extras, inside a layout with a
 * toolbar. Bundler.inject fills the policy field in onCreate, and it must run before configure
 * hands the policy to the fragment. The toolbar's navigation click passes the PolicySubDetails tag
 * to finishAllInstancesByTags instead of simply finishing.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.ActivityDriversBinding;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class DriversActivity extends BaseEmptyMvcActivity {

    ResoPolicyDetails policy;

    /**
     * This is the same tag that ClaimsActivity reports and that the navigation click below passes
     * on.
     */
    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.PolicySubDetails};
    }

    ActivityDriversBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDriversBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundler.inject(this);

        configure();


    }

    private void configure() {
        // Reads policy, so this must run after Bundler.inject; a missing extra leaves policy null
        // for the fragment.
        setFragment(Bundler.driversFragment(policy).create(), R.id.driversFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }
}
