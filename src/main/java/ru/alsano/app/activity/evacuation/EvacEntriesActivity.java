/*
 * Hosts the list of the user's tow truck requests. It inflates the shared base layout, injects
 * extras through Bundler and sets up the toolbar with an up arrow. It adds the list fragment into
 * the content container once, on a fresh start. The up arrow simply finishes the activity and pops
 * back to the previous screen.
 */
package ru.alsano.app.activity.evacuation;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The user's tow truck requests. It is not tagged Evacuation, so finishing a new request returns
 * here.
 */
public class EvacEntriesActivity extends BaseActivity {

    ActivityBaseBinding binding;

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

        setTitle("Вызовы эвакуатора");

        // On recreation the fragment manager restores the fragment already added.
        if (savedInstanceState == null) {
            setFragment(Bundler.evacEntriesFragment().create(), R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; every other item falls through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
