/*
 * Shows one tow truck request by handing the injected entry to a fragment in the shared base
 * layout. Bundler.inject must fill evacEntry before the fragment is built. On recreation the
 * fragment manager brings back the fragment with its own arguments, so it is added only on a fresh
 * start.
 */
package ru.alsano.app.activity.evacuation;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.evacuation.EvacEntry;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * Shows a single tow truck request.
 */
public class EvacEntryActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Set by Bundler.inject from the launching intent and passed unchanged to the fragment's
     * builder.
     */
    EvacEntry evacEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the fragment is built from evacEntry.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Вызов эвакуатора");

        if (savedInstanceState == null) {
            setFragment(Bundler.evacEntryFragment(evacEntry).create(), R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen and returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
