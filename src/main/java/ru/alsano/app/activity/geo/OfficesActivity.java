/*
 * Shows offices in two tabs, a list and a map, through a ViewPager whose adapter returns the two
 * fragments created with the activity. Both fragments report a chosen office to onOfficeSelected,
 * which opens OfficeDetailsActivity with that office in the intent. The filter button opens
 * GeoFilterActivity. Without Google services the pager shows only the list tab. During setup a
 * message warns when Google services are missing or location is turned off.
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

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.ResoAgency;
import ru.alsano.app.databinding.ActivityOfficesBinding;
import ru.alsano.app.fragment.geo.office.OfficesListFragment;
import ru.alsano.app.fragment.geo.office.OfficesOnMapFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class OfficesActivity extends ru.alsano.app.activity.base.BaseEmptyMvcActivity implements
        Toolbar.OnMenuItemClickListener,
        OfficesOnMapFragment.Callback,
        OfficesListFragment.Callback {

    ActivityOfficesBinding binding;
    /**
     * Both fragments are created when the activity object is constructed, before onCreate. The
     * adapter sets their callback again in instantiateItem because the pager may return fragments
     * that the FragmentManager restored instead of these instances.
     */
    OfficesOnMapFragment mapFragment = OfficesOnMapFragment.getInstance(this);
    OfficesListFragment listFragment = OfficesListFragment.getInstance(this);

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityOfficesBinding.inflate(getLayoutInflater())).getRoot());

        configure();
    }

    private void configure() {
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);

        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        // onMenuItemClick returns false, so menu clicks are left to the default handling.
        binding.appbar.setOnMenuItemClickListener(this);
        binding.pager.setAdapter(new OfficesPagerAdapter(getSupportFragmentManager()));
        // Passing true lets the tabs rebuild themselves when the adapter's data changes.
        binding.tabs.setupWithViewPager(binding.pager, true);
        binding.tabs.setTabTextColors(getResources().getColor(R.color.white_smoke), getResources().getColor(R.color.white));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pastel_yellow));
        binding.tabs.setBackgroundColor(getResources().getColor(R.color.dark_spring_green));

        // The filter screen is started as a plain activity, and no result is read back from it.
        binding.btnFilter.setOnClickListener(view -> startActivity(new Intent(this, GeoFilterActivity.class)));
        checkLocationServices();
    }

    /**
     * Reports at most one problem: missing Google services is checked first, so when both checks
     * fail only that message is shown.
     */
    private void checkLocationServices() {
        // warn if google services are missing or location is turned off
        if (!LocationUtil.areGoogleServicesPresent())
            showMessage(R.string.google_services_notpresent);
        else if (!LocationUtil.isLocationEnabled())
            showMessage(R.string.location_services_off_message);
    }

    @Override public void onOfficeSelected(ResoAgency office) {
        // A null selection is ignored, so no details screen opens without an office.
        if (office == null) return;
        Bundler.officeDetailsActivity(office).start(this);
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    public class OfficesPagerAdapter extends FragmentPagerAdapter {

        public OfficesPagerAdapter(FragmentManager fmgr) {
            super(fmgr);
        }

        /**
         * FragmentPagerAdapter calls this only for positions that have no fragment yet; any
         * position other than 0 or 1 throws.
         */
        @Override public Fragment getItem(int pos) {
            switch (pos) {
                case 0:
                    return listFragment;
                case 1:
                    return mapFragment;
            }
            throw new IllegalArgumentException("Invalid page index (only 0 and 1 are supported): " + pos);
        }

        @Override public Object instantiateItem(ViewGroup container, int pos) {
            // super returns either the fragment the FragmentManager already holds or the one from
            // getItem, and setting the callback here covers both cases.
            Object fragment = super.instantiateItem(container, pos);
            if (fragment instanceof OfficesListFragment) ((OfficesListFragment) fragment).setCallback(OfficesActivity.this);
            if (fragment instanceof OfficesOnMapFragment) ((OfficesOnMapFragment) fragment).setCallback(OfficesActivity.this);
            return fragment;
        }

        /**
         * A count of 1 means the pager asks only for position 0, the list, so position 1 is never
         * requested without Google services.
         */
        @Override public int getCount() {
            // if google services are not present, it
            // makes no sense to show the map tab
            return LocationUtil.areGoogleServicesPresent() ? 2 : 1;
        }

        /**
         * Titles must follow the same position order as getItem: 0 is the list and 1 is the map.
         */
        @Override public CharSequence getPageTitle(int pos) {
            switch (pos) {
                case 0:
                    return getString(R.string.offices_aslist_tab);
                case 1:
                    return getString(R.string.offices_asmap_tab);
            }
            throw new IllegalArgumentException("Invalid page title index (only 0 and 1 are supported): " + pos);
        }
    }
}
