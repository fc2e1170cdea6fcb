/*
 * Hosts the fragment built by Bundler.medInsuredsFragment for one MedModeType. onCreate runs
 * Bundler.inject so the bundler's Parser.into can set medModeType, sets a fixed title from
 * resources, and adds the fragment with that mode. getTags maps four modes to tags, and the up
 * arrow closes the screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

public class MedInsuredsActivity extends BaseActivity {

    ActivityBaseBinding binding;

    MedModeType medModeType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the fragment and getTags read medModeType. The title here does not
        // depend on it.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.select_insured);

        setFragment(Bundler.medInsuredsFragment(medModeType).create(), R.id.content);
    }

    @Override
    public Tag[] getTags() {
        // MedSwiss, HomeDoctor, AudioControl and GuaranteeLetter each map to their own tag. The
        // rest, such as Analyzes or BonusDMS, give an empty array, and a null mode makes this
        // switch throw.
        switch (medModeType) {
            case MedSwiss:
                return new Tag[]{Tag.MedSwiss};
            case HomeDoctor:
                return new Tag[]{Tag.HomeDoctor};
            case AudioControl:
                return new Tag[]{Tag.AudioControl};
            case GuaranteeLetter:
                return new Tag[]{Tag.GuaranteeLetter};
        }
        return new Tag[]{};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity and returns true. Other items fall back to
        // BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
