/*
 * Screen that shows the travellers of a travel policy. It reads its two flags from the starting
 * intent and sets up a toolbar with an up arrow. On first creation it places the travellers
 * fragment, built from those flags, into R.id.content.
 */
package ru.alsano.app.activity.travel;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The travellers of the policy. requiredFill and editMode come from the starter and are passed on
 * to the fragment unchanged.
 */
public class TravelInsuranceTravelersActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Both flags start as false under Java defaults.
     */
    boolean requiredFill;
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
        // Must run before the fragment is built from requiredFill and editMode.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        setTitle("Путешественники");

        // On recreation the fragment manager restores the old fragment by itself, so adding
        // another here would stack two copies.
        if (savedInstanceState == null) {
            setFragment(Bundler.travelInsuranceTravelersFragment(requiredFill, editMode).create(), R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen and returns to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
