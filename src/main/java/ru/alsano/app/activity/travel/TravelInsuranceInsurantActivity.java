/*
 * Hosts the policy-holder step of the travel purchase. onCreate injects editMode from the extras
 * and sets the toolbar with an up arrow. On first creation only, it builds the insurant fragment
 * with that flag in R.id.content, and the home arrow finishes the activity.
 */
package ru.alsano.app.activity.travel;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The policy holder's data. In edit mode the fragment returns to the final screen instead of
 * opening it.
 */
public class TravelInsuranceInsurantActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * False unless the starter put edit_mode in the extras; injection leaves the default when the
     * key is missing.
     */
    boolean editMode;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.Travel};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Страхователь");

        // The flag reaches only a newly built fragment; on recreation the restored fragment keeps
        // the value it was created with.
        if (savedInstanceState == null) {
            setFragment(Bundler.travelInsuranceInsurantFragment(editMode).create(), R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
