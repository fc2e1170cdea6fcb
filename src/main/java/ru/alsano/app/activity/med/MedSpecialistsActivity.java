/*
 * Hosts the specialist picker that several request flows share. onCreate injects medModeType, sets
 * up the toolbar with an up arrow, and on first creation builds the specialists fragment for that
 * mode. getTags maps the mode to a tag group, and the home arrow finishes the screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * Lets the user pick a specialist for the request being filled in the given medModeType; the
 * fragment stores the choice and closes the screen.
 */
public class MedSpecialistsActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Set from the intent extras by injection; it chooses both the fragment's mode and the tags
     * that getTags returns.
     */
    MedModeType medModeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the fragment is built from medModeType.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.select_specialist);

        if (savedInstanceState == null) {
            setFragment(Bundler.medSpecialistsFragment(medModeType).create(), R.id.content);
        }
    }

    @Override
    public Tag[] getTags() {
        // Switching on a null medModeType throws, so the activity has to be started with a mode.
        switch (medModeType) {
            // Trace: MedSwiss gives [MedSwiss], and either GuaranteeLetterService or
            // GuaranteeLetterSpecialist gives [GuaranteeLetter]; any other constant falls out of
            // the switch to an empty array.
            case MedSwiss:
                return new Tag[]{Tag.MedSwiss};
            case GuaranteeLetterService:
            case GuaranteeLetterSpecialist:
                return new Tag[]{Tag.GuaranteeLetter};
        }
        return new Tag[]{};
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
