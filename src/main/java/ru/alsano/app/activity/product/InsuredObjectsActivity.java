/*
 * Shows the insured objects of one policy. onCreate inflates the layout, fills the policy field
 * from the launch extras through Bundler.inject, then places an insured-objects fragment built
 * from that policy in the objectsFragment container and styles the toolbar.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.ActivityInsuredObjectsBinding;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class InsuredObjectsActivity extends BaseEmptyMvcActivity {

    ActivityInsuredObjectsBinding binding;

    ResoPolicyDetails policy;

    @NonNull
    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.PolicySubDetails};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInsuredObjectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Has to precede configure, which passes policy to the fragment; without it the field
        // stays null.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        setFragment(Bundler.insuredObjectsFragment(policy).create(), R.id.objectsFragment);
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation calls finishAllInstancesByTags with the same tag this activity
                // reports from getTags.
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }
}
