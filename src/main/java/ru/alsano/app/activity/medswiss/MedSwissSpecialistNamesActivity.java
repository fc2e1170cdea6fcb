/*
 * Hosts the doctor picker. onCreate inflates the base layout, runs injection with no fields to
 * fill, and sets the toolbar with an up arrow. On first creation only, it places the names
 * fragment in R.id.content, and the home arrow finishes the activity.
 */
package ru.alsano.app.activity.medswiss;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * Lets the user pick a doctor for the chosen service; the fragment stores the choice and closes
 * the screen.
 */
public class MedSwissSpecialistNamesActivity extends BaseActivity {

    ActivityBaseBinding binding;

    @Override
    public Tag[] getTags() {
        // Returns only the MedSwiss tag, without the booking-steps tag that the parameters and
        // schedule screens carry.
        return new Tag[]{Tag.MedSwiss};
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

        setTitle("Выбор врача");

        // Not repeated on recreation, when the existing fragment is restored instead.
        if (savedInstanceState == null) {
            setFragment(Bundler.medSwissSpecialistNamesFragment().create(), R.id.content);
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
