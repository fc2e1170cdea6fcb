/*
 * Lists checkup stations in tabs: a list, plus a map when Google services exist, under a toolbar
 * whose back arrow finishes the activity. Both tabs are fragments created with the activity, and
 * each reports a tapped station through its Callback, which opens the details screen for that
 * station. On start the screen warns if Google services are missing, or otherwise if location is
 * off. It also finishes when CheckupCloseEvent arrives, so completing a registration closes it.
 */
package ru.alsano.app.activity.checkup;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.databinding.ActivityCheckupStationsBinding;
import ru.alsano.app.event.system.CheckupCloseEvent;
import ru.alsano.app.fragment.checkup.CheckupStationListFragment;
import ru.alsano.app.fragment.checkup.CheckupStationOnMapFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class CheckupStationActivity extends BaseEmptyMvcActivity
        implements Toolbar.OnMenuItemClickListener, CheckupStationOnMapFragment.Callback, CheckupStationListFragment.Callback {

    ActivityCheckupStationsBinding binding;
    /**
     * Created with the activity and handed out by getItem. The pager calls getItem only when the
     * fragment manager holds no fragment for that page yet.
     */
    CheckupStationOnMapFragment mapFragment = CheckupStationOnMapFragment.getInstance(this);
    CheckupStationListFragment listFragment = CheckupStationListFragment.getInstance(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckupStationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configure();
    }

    private void configure() {
        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        binding.appbar.setOnMenuItemClickListener(this);

        // The support fragment manager owns the page fragments; getCount decides whether the map
        // page exists.
        binding.pager.setAdapter(new CheckupStationPagerAdapter(getSupportFragmentManager()));

        binding.tabs.setupWithViewPager(binding.pager, true);
        binding.tabs.setTabTextColors(getResources().getColor(R.color.white_smoke), getResources().getColor(R.color.white));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pastel_yellow));
        binding.tabs.setBackgroundColor(getResources().getColor(R.color.dark_spring_green));
        checkLocationServices();
    }

    /**
     * Shows at most one message. The missing Google services warning takes precedence over the
     * location-off one.
     */
    private void checkLocationServices() {
        if (!LocationUtil.areGoogleServicesPresent()) {
            showMessage(R.string.google_services_notpresent);
        } else if (!LocationUtil.isLocationEnabled()) {
            showMessage(R.string.location_services_off_message);
        }
    }

    @Override
    public void onCheckupStationSelected(CarCheckupStation station) {
        Bundler.checkupStationDetailsActivity(station).start(this);
    }

    @Subscribe
    public void eventCheckupClose(final CheckupCloseEvent event) {
        finish();
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        // Returning false leaves every toolbar menu item unhandled.
        return false;
    }

    public class CheckupStationPagerAdapter extends FragmentPagerAdapter {
        public CheckupStationPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int i) {
            switch (i) {
                case 0:
                    return listFragment;
                case 1:
                    return mapFragment;
                default:
                    throw new IllegalArgumentException("Invalid page index (only 0 and 1 are supported): " + i);
            }
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int i) {
            // After recreation the parent returns the fragment restored by the fragment manager
            // rather than the field instance. The callback is therefore set again here so it
            // points at this activity, for both page types.
            final Object fragment = super.instantiateItem(container, i);
            if (fragment instanceof CheckupStationListFragment) {
                ((CheckupStationListFragment) fragment).setCallback(CheckupStationActivity.this);
            } else if (fragment instanceof CheckupStationOnMapFragment) {
                ((CheckupStationOnMapFragment) fragment).setCallback(CheckupStationActivity.this);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Without Google services only the list page is shown; with them, both list and map.
            return LocationUtil.areGoogleServicesPresent() ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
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
