/*
 * Shows medical offices as a list and, when Google services are available, as a map in a second
 * tab, inside a pager joined to a tab strip. onCreate inflates the layout and lets Bundler fill
 * medModeType from the launching intent. configure then builds both fragments, wires the toolbar
 * and pager, and warns about missing services or disabled location. The mode chosen by the caller
 * drives both the tags reported to BaseActivity and the list fragment's arguments. The inner
 * adapter reads the two fragment fields, so they must be set before the adapter is attached.
 */
package ru.alsano.app.activity.medswiss;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.databinding.ActivityLpusBinding;
import ru.alsano.app.ui.fragment.medswiss.MedLPUsFragment;
import ru.alsano.app.ui.fragment.medswiss.MedSwissLpusOnMapFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class MedLPUsActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    ActivityLpusBinding binding;

    /**
     * Left unset when the caller passes no mode.
     */
    @Arg(optional = true)
    MedModeType medModeType;
    MedLPUsFragment listFragment;
    MedSwissLpusOnMapFragment mapFragment;

    @Override
    public BaseActivity.Tag[] getTags() {
        // Maps the launch mode to the tags that identify this screen: MedSwiss mode reports two
        // tags, and the other listed modes report one each.
        switch (medModeType) {
            case HomeDoctor:
                return new Tag[]{Tag.HomeDoctor};
            case MedSwiss:
                return new Tag[]{Tag.MedSwiss, Tag.MedSwissLpu};
            case GuaranteeLetter:
                return new Tag[]{Tag.GuaranteeLetter};
        }
        // Any mode not listed in the switch yields an empty tag array.
        return new Tag[]{};
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLpusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must run before configure, which passes medModeType into the list fragment's arguments.
        Bundler.inject(this);
        configure();
    }

    private void configure() {

        // Both fragments are created once here and held in fields, and the adapter hands out these
        // same instances.
        mapFragment = Bundler.medSwissLpusOnMapFragment().create();
        listFragment = Bundler.medLPUsFragment(medModeType).create();


        //Color for the menu and home button
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.appbar.setOnMenuItemClickListener(this);

        // The adapter reads listFragment and mapFragment, so this line has to come after they are
        // created above.
        binding.pager.setAdapter(new LpuPagerAdapter(getSupportFragmentManager()));
        // With autoRefresh set to true, the tabs are rebuilt from the adapter's titles whenever
        // its data set changes.
        binding.tabs.setupWithViewPager(binding.pager, true);

        binding.tabs.setTabTextColors(getResources().getColor(R.color.white_smoke), getResources().getColor(R.color.white));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pastel_yellow));
        binding.tabs.setBackgroundColor(getResources().getColor(R.color.dark_spring_green));

        checkLocationServices();
    }

    private void checkLocationServices() {
        // Only one message is shown. Missing Google services take priority, and the location check
        // is skipped in that case.
        if (!LocationUtil.areGoogleServicesPresent()) {
            showMessage(R.string.google_services_notpresent);
        } else if (!LocationUtil.isLocationEnabled()) {
            // notify user
            showMessage(R.string.location_services_off_message);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports every toolbar menu click as not handled.
        return false;
    }

    public class LpuPagerAdapter extends FragmentPagerAdapter {
        public LpuPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return listFragment;
                case 1:
                    return mapFragment;
                default:
                    // Positions above 1 never arise while getCount returns at most 2.
                    throw new IllegalArgumentException("Invalid page index (only 0 and 1 are supported): " + position);
            }
        }

        @Override
        public int getCount() {
            // Without Google services only the list tab exists, so the map fragment is created but
            // never requested.
            return LocationUtil.areGoogleServicesPresent() ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.offices_aslist_tab);
                case 1:
                    return getString(R.string.offices_asmap_tab);
                default:
                    // Kept in step with getItem, so titles and pages share the same two positions.
                    throw new IllegalArgumentException("Invalid page title index (only 0 and 1 are supported): " + position);
            }
        }
    }
}
