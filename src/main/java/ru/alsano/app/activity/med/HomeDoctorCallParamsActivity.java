/*
 * Hosts the home doctor call form. onCreate inflates the base layout, injects the address extra
 * and sets the toolbar with an up arrow. On first creation only, it passes address into the params
 * fragment placed in R.id.content, and the home arrow finishes the screen.
 */
package ru.alsano.app.activity.med;

import android.os.Bundle;
import android.view.MenuItem;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.databinding.ActivityBaseBinding;

/**
 * The form of a home doctor call; address is the starter's suggestion for the visit address.
 */
public class HomeDoctorCallParamsActivity extends BaseActivity {

    ActivityBaseBinding binding;
    /**
     * Filled from the address extra by injection; it stays null if the starter gave none, and the
     * fragment is then built with null.
     */
    String address;

    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.HomeDoctor};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before the fragment is built from address.
        Bundler.inject(this);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Вызов врача на дом");

        // Runs only on first creation, so a recreated activity keeps the fragment and the
        // arguments it was built with.
        if (savedInstanceState == null) {
            setFragment(Bundler.homeDoctorCallParamsFragment(address).create(), R.id.content);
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
