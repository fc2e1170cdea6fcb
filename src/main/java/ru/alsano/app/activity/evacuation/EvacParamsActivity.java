/*
 * Hosts the tow truck request form for one car. It inflates the shared base layout, injects the
 * car from the extras and sets the toolbar title from a string resource. It adds the form fragment
 * only on a fresh start. The Evacuation tag returned by getTags groups this screen with the others
 * of the request flow.
 */
package ru.alsano.app.activity.evacuation;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.data.dto.Car;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The tow truck request form for the chosen car. Tagged Evacuation, so a sent request closes it
 * together with the car selection.
 */
public class EvacParamsActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Injected by EvacParamsActivityBundler.Parser.into; it stays null when the intent has no
     * "car" extra.
     */
    Car car;

    @Override
    public Tag[] getTags() {
        // A new array on each call; Evacuation is the only tag.
        return new Tag[]{Tag.Evacuation};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the fragment is built from car.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle(R.string.evacuation_call);

        if (savedInstanceState == null) {
            // The fragment gets the same car object the injection produced.
            setFragment(Bundler.evacParamsFragment(car).create(), R.id.content);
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
