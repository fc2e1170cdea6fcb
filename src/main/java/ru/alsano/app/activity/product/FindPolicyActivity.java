/*
 * Hosts FindPolicyFragment in a screen with a toolbar and closes itself once the fragment reports
 * that policies were found. configure creates the fragment, registers this activity as its
 * callback and places the fragment in the findFragment container. The toolbar's navigation button
 * only finishes this activity.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivityFindpolicyBinding;
import ru.alsano.app.fragment.products.FindPolicyFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class FindPolicyActivity extends BaseEmptyMvcActivity implements FindPolicyFragment.Callback {

    ActivityFindpolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFindpolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundler.inject(this);
        configure();
    }

    private void configure() {
        FindPolicyFragment view = Bundler.findPolicyFragment().create();
        // The callback must be set before the fragment is placed so that onSomePoliciesFound
        // reaches this activity.
        view.setCallback(this);
        setFragment(view, R.id.findFragment);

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
    public void onSomePoliciesFound() {
        finish();
    }
}
