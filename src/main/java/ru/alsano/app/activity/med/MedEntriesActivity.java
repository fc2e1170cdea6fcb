/*
 * Hosts the list screen of medical entries for one MedModeType. onCreate inflates the shared base
 * layout and runs Bundler.inject, which is how the bundler's Parser.into writes medModeType and
 * params. It then titles the screen by mode and, on first creation only, adds the list fragment
 * with the same two values. getTags maps the mode to tags for BaseActivity, and the toolbar's up
 * arrow closes the screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import java.util.HashMap;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

public class MedEntriesActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Only the bundler's Parser.into assigns this field, and it must be non-null before onCreate's
     * switch runs.
     */
    MedModeType medModeType;
    HashMap<String, Object> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the switch. It writes medModeType and params, and a mode left null makes
        // the switch throw NullPointerException.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Unknown, GuaranteeLetterSpecialist and GuaranteeLetterService have no case, so those
        // modes keep whatever title the activity already had.
        switch (medModeType) {
            case HomeDoctor:
                setTitle("Список вызовов");
                break;
            case MedSwiss:
                setTitle("Список обращений");
                break;
            case GuaranteeLetter:
                setTitle("Гарантийные письма по ДМС");
                break;
            case BonusDMS:
                setTitle("Список бонусов");
                break;
            case Analyzes:
                setTitle("Анализы");
                break;
            case AudioControl:
                setTitle("Список записей");
                break;
        }

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            setFragment(
                Bundler.medEntriesFragment(medModeType, params).create(),
                R.id.content
            );
        }
    }

    @Override
    public Tag[] getTags() {
        // Analyzes and AudioControl, like any mode without a case, get an empty tag array rather
        // than null.
        switch (medModeType) {
            case MedSwiss:
                return new Tag[]{Tag.MedSwiss};
            case HomeDoctor:
                return new Tag[]{Tag.HomeDoctor};
            case GuaranteeLetter:
                return new Tag[]{Tag.GuaranteeLetter};
            case BonusDMS:
                return new Tag[]{Tag.BonusDMS};
            case Analyzes:
                return new Tag[]{};
            case AudioControl:
                return new Tag[]{};
        }
        return new Tag[]{};
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above finishes this screen and reports the event as handled. Other
        // items go to BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
