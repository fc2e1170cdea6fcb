/*
 * Hosts the screen that requests a guarantee letter for a specialist visit. onCreate inflates the
 * shared base layout and makes its toolbar the action bar with an up arrow. On first creation
 * only, it puts the params fragment into R.id.content, and the home arrow finishes the activity.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The request of a guarantee letter for a visit to a specialist.
 */
public class GuaranteeLetterSpecialistParamsActivity extends BaseActivity {

    ActivityBaseBinding binding;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.GuaranteeLetter};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The screen takes no extras, so injection has no fields to fill here.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Гарантийное письмо");

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment already added.
        if (savedInstanceState == null) {
            setFragment(Bundler.guaranteeLetterSpecialistParamsFragment().create(), R.id.content);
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
