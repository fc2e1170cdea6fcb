/*
 * Hosts a ClaimsFragment for one policy and opens ClaimActivity for the claim the user picks.
 * onCreate inflates the layout, then Bundler.inject fills policy before configure reads it to
 * build the fragment, so that order must hold. The toolbar's navigation button passes this
 * screen's tag to finishAllInstancesByTags, while quitClaimsScreen from the fragment finishes only
 * this activity.
 */
package ru.alsano.app.activity.product;

import android.os.Bundle;
import android.view.View;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.Claim;
import ru.alsano.app.data.dto.ResoPolicyDetails;
import ru.alsano.app.databinding.ActivityClaimsBinding;
import ru.alsano.app.fragment.products.ClaimsFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class ClaimsActivity extends BaseEmptyMvcActivity implements ClaimsFragment.Callback {

    ResoPolicyDetails policy;

    /**
     * Reports the same PolicySubDetails tag that the navigation click later passes to
     * finishAllInstancesByTags.
     */
    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.PolicySubDetails};
    }

    ActivityClaimsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClaimsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundler.inject(this);
        configure();
    }

    private void configure() {
        ClaimsFragment fragment = Bundler.claimsFragment(policy).create();
        // The callback is set before the fragment is placed, so selections and quit requests reach
        // this activity from the start.
        fragment.setCallback(this);
        setFragment(fragment, R.id.claimsFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAllInstancesByTags(Tag.PolicySubDetails);
            }
        });
    }

    @Override
    public void onClaimSelected(Claim claim) {
        startActivity(
                Bundler.claimActivity()
                        .claimRef(claim)
                        .intent(this)
        );
    }

    @Override
    public void quitClaimsScreen() {
        finish();
    }
}
