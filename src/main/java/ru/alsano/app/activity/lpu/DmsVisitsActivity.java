/*
 * Lists DMS visits for one policy in a fragment and opens the visit screen for a chosen visit by
 * its id. It tags itself as a policy sub-details screen so the toolbar back arrow can close every
 * open screen with that tag at once, while the fragment's quit callback closes only this one.
 */
package ru.alsano.app.activity.lpu;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.ActivityDmsvisitsBinding;
import ru.alsano.app.fragment.lpu.DmsVisitsFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class DmsVisitsActivity extends BaseEmptyMvcActivity implements DmsVisitsFragment.Callback {

    /**
     * Set by injection from the launch intent; configure builds the fragment from it, so injection
     * must come first.
     */
    ResoPolicy policy;

    ActivityDmsvisitsBinding binding;

    @Override
    public Tag[] getTags() {
        return new Tag[] {Tag.PolicySubDetails};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDmsvisitsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        DmsVisitsFragment fragment = Bundler.dmsVisitsFragment(policy).create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.visitsFragment);
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }

    @Override
    public void onDmsVisitSelected(LpuVisit visit) {
        // Only the visit id is handed over; no force-evaluation value is set here.
        startActivity(Bundler.dmsVisitActivity(visit.getId()).intent(DmsVisitsActivity.this));
    }

    @Override
    public void quitVisitsScreen() {
        finish();
    }
}
