/*
 * Hosts the tariff step of the travel purchase. onCreate injects editMode from the extras and
 * makes the toolbar the action bar with an up arrow. On first creation only, it builds the tariffs
 * fragment with that flag in R.id.content, and the home arrow finishes the activity.
 */
package ru.alsano.app.activity.travel;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * Choice of the travel tariff. In edit mode the fragment returns to the final screen instead of
 * going on.
 */
public class TravelInsuranceTariffsActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Defaults to false and is set by injection only when the extras carry edit_mode.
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

        setTitle("Выбор тарифа");

        // Skipped on recreation, so the restored fragment keeps the flag it was first built with.
        if (savedInstanceState == null) {
            setFragment(Bundler.travelInsuranceTariffsFragment(editMode).create(), R.id.content);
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
