/*
 * Lets the user pick a car service station for claimId from a list tab and, when Google services
 * are present, a map tab. Both fragments report a tapped station to onStationSelected. That method
 * stores the station and opens StoaDetailsActivity in selection mode. When the details screen
 * returns RESULT_OK, this activity finishes with the stored station's id and name as result
 * extras. selectedStation is kept as JSON in the saved state, because the details result may
 * arrive after this activity has been recreated.
 */
package ru.alsano.app.activity.geo;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.Gson;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.databinding.ActivityStoasBinding;
import ru.alsano.app.fragment.geo.stoa.StoaListFragment;
import ru.alsano.app.fragment.geo.stoa.StoasOnMapFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class StoasActivity extends BaseEmptyMvcActivity implements Toolbar.OnMenuItemClickListener, StoasOnMapFragment.Callback, StoaListFragment.Callback {
    /**
     * Must match the check in onActivityResult, or a confirmed selection is ignored.
     */
    private static final int REQUEST_SHOW_STOADETAILS = 982;
    /**
     * Result extra keys that callers read: the station id is a long and the name is a string.
     */
    public static final String RESULT_EXTRA_LONG_STOA_ID = "stoa";
    public static final String RESULT_EXTRA_STR_STOA_NAME = "name";
    private static final String STATE_SELECTED_STATION = "selectedStation";

    /**
     * Filled from the claim_id extra by Bundler.inject and passed to both fragments.
     */
    long claimId;
    ActivityStoasBinding binding;
    StoasOnMapFragment mapFragment;
    StoaListFragment listFragment;
    CarServiceStation selectedStation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStoasBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundler.inject(this);
        if (savedInstanceState != null) {
            // Gson writes a null station as "null" and reads it back as null, so restoring a state
            // saved before any selection leaves the field null.
            selectedStation = new Gson().fromJson(savedInstanceState.getString(STATE_SELECTED_STATION), CarServiceStation.class);
        }
        // Runs after inject so both fragments are created with the real claimId.
        configure();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SELECTED_STATION, new Gson().toJson(selectedStation));
    }

    private void configure() {
        // Both fragments are built here for the pager adapter; after a recreation it shows the
        // restored ones instead, which instantiateItem hands the callback.
        mapFragment = Bundler.stoasOnMapFragment(claimId).create();
        listFragment = Bundler.stoaListFragment(claimId).create();
        mapFragment.setCallback(this);
        listFragment.setCallback(this);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);

        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.appbar.setOnMenuItemClickListener(this);

        binding.pager.setAdapter(new StoasPagerAdapter(getSupportFragmentManager()));
        binding.tabs.setupWithViewPager(binding.pager, true);
        binding.tabs.setTabTextColors(getResources().getColor(R.color.white_smoke), getResources().getColor(R.color.white));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pastel_yellow));
        binding.tabs.setBackgroundColor(getResources().getColor(R.color.dark_spring_green));

        // Only shows a message; the map tab is hidden separately by the adapter's getCount.
        checkLocationServices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed selection from the details screen gets here. selectedStation was set in
        // onStationSelected before launch, or restored from saved state.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SHOW_STOADETAILS) {
            setResult(RESULT_OK, new Intent()
                    .putExtra(RESULT_EXTRA_LONG_STOA_ID, selectedStation.getId())
                    .putExtra(RESULT_EXTRA_STR_STOA_NAME, selectedStation.getName()));
            finish();
        }
    }

    /**
     * Missing Google services is checked first, so the location-off message appears only when the
     * services are present.
     */
    private void checkLocationServices() {
        if (!LocationUtil.areGoogleServicesPresent()) {
            showMessage(R.string.google_services_notpresent);
        } else if (!LocationUtil.isLocationEnabled()){
            showMessage(R.string.location_services_off_message);
        }
    }

    @Override
    public void onStationSelected(CarServiceStation station) {
        this.selectedStation = station;
        // Stores the station before launching, because the details screen returns no data of its
        // own.
        startActivityForResult(Bundler.stoaDetailsActivity(station.getId()).selectionMode(true).intent(this), REQUEST_SHOW_STOADETAILS);
    }

    @Override
    public void onQuit() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Page 0 is the list and page 1 is the map.
     */
    public class StoasPagerAdapter extends FragmentPagerAdapter {

        public StoasPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation, super returns the fragment already in the FragmentManager instead
            // of calling getItem. The fields and callback are therefore rebound here, or taps
            // would reach the old activity.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof StoaListFragment) {
                listFragment = (StoaListFragment) fragment;
                listFragment.setCallback(StoasActivity.this);
            } else if (fragment instanceof StoasOnMapFragment) {
                mapFragment = (StoasOnMapFragment) fragment;
                mapFragment.setCallback(StoasActivity.this);
            }
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return listFragment;
                case 1:
                    return mapFragment;
                default:
                    throw new IllegalArgumentException("Invalid page index (only 0 and 1 are supported): " + position);
            }
        }

        @Override
        public int getCount() {
            // Without Google services this returns 1, so only the list page is shown and
            // getItem(1) is never requested.
            if (LocationUtil.areGoogleServicesPresent()) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.offices_aslist_tab);
                case 1:
                    return getString(R.string.offices_asmap_tab);
                default:
                    throw new IllegalArgumentException("Invalid page title index (only 0 and 1 are supported): " + position);
            }
        }
    }
}
