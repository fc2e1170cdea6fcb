/*
 * Shows one medical entry. onCreate runs Bundler.inject so the bundler's Parser.into can write
 * medModeType and the MedEntry from the launch intent. It then picks a title by mode and adds the
 * detail fragment with both values. getTags tags three modes, and the up arrow closes the screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.med.MedEntry;
import ru.alsano.app.databinding.ActivityBaseBinding;

public class MedEntryActivity extends BaseActivity {

    ActivityBaseBinding binding;
    MedModeType medModeType;
    MedEntry appointment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before the switch, which throws NullPointerException if medModeType is still
        // null.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        String title;
        // The default branch covers every mode other than HomeDoctor, MedSwiss and AudioControl,
        // so title is always assigned before setTitle.
        switch (medModeType) {
            case HomeDoctor:
                title = "Информация о вызове ";
                break;
            case MedSwiss:
                title = "Прием в MedSwiss";
                break;
            case AudioControl:
                title = "Информация о записи";
                break;
            default:
                title = "Информация";
        }
        setTitle(title);

        setFragment(Bundler.medEntryFragment(medModeType, appointment).create(), R.id.content);
    }

    @Override
    public Tag[] getTags() {
        // Only MedSwiss, HomeDoctor and AudioControl carry a tag. Every other mode yields an empty
        // array.
        switch (medModeType) {
            case MedSwiss:
                return new Tag[]{Tag.MedSwiss};
            case HomeDoctor:
                return new Tag[]{Tag.HomeDoctor};
            case AudioControl:
                return new Tag[]{Tag.AudioControl};
        }
        return new Tag[]{};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen and consumes the event. Anything else goes to
        // BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
