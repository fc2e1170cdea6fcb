/*
 * Shows one DMS visit, identified by id, in a fragment under a toolbar whose back arrow closes the
 * screen. When the visit fragment asks to rate the visit, a rating fragment is placed in the same
 * container. The fragments report back through callbacks to set the toolbar title or to quit.
 */
package ru.alsano.app.activity.lpu;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.LpuVisit;
import ru.alsano.app.databinding.ActivityDmsvisitBinding;
import ru.alsano.app.fragment.lpu.DmsVisitFragment;
import ru.alsano.app.fragment.lpu.DmsVisitRateFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class DmsVisitActivity extends BaseEmptyMvcActivity implements DmsVisitFragment.Callback, DmsVisitRateFragment.Callback {

    /**
     * Filled from intent extras by injection; Parser.into assigns only present keys, so visitId
     * keeps 0 and forceEvaluation keeps false when the extras lack them.
     */
    long visitId;

    boolean forceEvaluation;

    ActivityDmsvisitBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDmsvisitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs after the binding is set but before configure, which reads visitId and
        // forceEvaluation.
        Bundler.inject(this);

        configure();
    }

    private void configure() {
        showDmsVisitForm(visitId, forceEvaluation);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void showDmsVisitForm(long visitId, boolean forceEvaluation) {
        DmsVisitFragment fragment = Bundler.dmsVisitFragment(visitId, forceEvaluation).create();
        fragment.setCallback(this);
        setFragment(fragment, R.id.visitFragment);
    }

    @Override
    public void onBackPressed() {
        // With two or more back-stack entries, back pops the top one and keeps the activity; with
        // one or none the default back handling runs, since popping the last entry would leave the
        // container empty.
        if (getFragmentManager().getBackStackEntryCount() > 1)
            getFragmentManager().popBackStack();
        else
            super.onBackPressed();
    }

    @Override
    public void onRateVisit(LpuVisit visit) {
        showDmsVisitEvaluationForm(visit);
    }

    private void showDmsVisitEvaluationForm(LpuVisit visit) {
        DmsVisitRateFragment fragment = Bundler.dmsVisitRateFragment(visit).create();
        fragment.setCallback(this);
        addFragment(fragment, R.id.visitFragment);
    }

    @Override
    public void onQuitLpuVisitScreen() {
        finish();
    }

    @Override
    public void onSetTitle(String title) {
        binding.appbar.setTitle(title);
    }
}
