/*
 * Hosts the policies list fragment and acts as its callback. It opens either a policy's details
 * screen or the missed-policies finder, using Bundler-built launchers.
 */
package ru.alsano.app.activity.profile;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoPolicy;
import ru.alsano.app.databinding.ActivityPoliciesBinding;
import ru.alsano.app.fragment.profile.PoliciesFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class PoliciesActivity extends BaseEmptyMvcActivity implements PoliciesFragment.Callback {

    ActivityPoliciesBinding binding;
    PoliciesFragment policiesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPoliciesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
    }

    private void configure() {
        policiesFragment = (PoliciesFragment) getSupportFragmentManager().findFragmentById(R.id.policiesFragment);
        // Registering here is what lets fragment events reach showPolicyDetails and
        // openMissedPoliciesFinder, so this must follow the fragment lookup.
        policiesFragment.setCallback(this);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showPolicyDetails(ResoPolicy policy) {
        // The chosen policy is packed into the launch intent by the Bundler builder before the
        // details screen starts.
        Bundler.policyActivity(policy).start(this);
    }

    @Override
    public void openMissedPoliciesFinder() {
        // The finder takes no arguments; only its intent is built, and then it is started from
        // this activity.
        startActivity(Bundler.findPolicyActivity().intent(this));
    }
}
