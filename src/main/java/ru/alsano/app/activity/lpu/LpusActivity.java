/*
 * Shows clinics as pages of a ViewPager with tabs. The list page is always shown, and the map page
 * is added only when Google services are present. Both fragments are built from the injected
 * policyId, riskId and lpuType. The activity is the callback of both. A chosen clinic opens the
 * details screen. A direct booking either posts a selection event and closes the OnlineLpu screens
 * (with forResult) or opens the online appointment. Showing everything on the map makes the list
 * show everything too. The pager adapter re-links callbacks when the fragment manager hands back
 * restored fragments.
 */
package ru.alsano.app.activity.lpu;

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
import ru.alsano.app.activity.med.LpuType;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.Lpu;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.databinding.ActivityLpusBinding;
import ru.alsano.app.event.data.LpuEvents;
import ru.alsano.app.fragment.lpu.LpusListFragment;
import ru.alsano.app.fragment.lpu.LpusOnMapFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;

/**
 * Clinics of a policy risk, as a list tab and, when Google services are present, a map tab.
 * lpuType picks the list; with forResult the chosen clinic is sent back as an LpuEvents event
 * instead of opening the online appointment.
 */
public class LpusActivity extends BaseEmptyMvcActivity implements Toolbar.OnMenuItemClickListener,
        LpusListFragment.Callback,
        LpusOnMapFragment.Callback {

    ActivityLpusBinding binding;

    /**
     * These fields are filled by Bundler.inject in onCreate and passed on unchanged to the
     * fragments and to the screens opened from here.
     */
    long policyId;
    long riskId;
    MedSpecialist medSpecialist;
    boolean forResult;
    LpuType lpuType;

    /**
     * instantiateItem replaces these with the instances the pager actually shows, so calls such as
     * showAllDataset reach the visible list.
     */
    LpusListFragment listFragment;
    LpusOnMapFragment mapFragment;

    /**
     * Tagged OnlineLpu, so the details and the appointment screens close it when they finish the
     * flow.
     */
    @Override
    public Tag[] getTags() {
        return new Tag[]{Tag.OnlineLpu};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLpusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection must run before configure(), because both fragments are built from these
        // fields.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        // New fragments are created on every onCreate, including after recreation. The pager may
        // keep its restored instances instead, and instantiateItem then adopts those.
        listFragment = Bundler.lpusListFragment(policyId, riskId, lpuType).create();
        listFragment.setCallback(this);
        mapFragment = Bundler.lpusOnMapFragment(policyId, riskId, lpuType).create();
        mapFragment.setCallback(this);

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

        // The adapter has to be set before setupWithViewPager, since the tabs are built from its
        // page titles.
        binding.pager.setAdapter(new LpuPagerAdapter(getSupportFragmentManager()));
        // The true flag makes the tabs follow later changes to the adapter's pages.
        binding.tabs.setupWithViewPager(binding.pager, true);

        // Unselected tabs use white_smoke text and the selected tab uses white.
        binding.tabs.setTabTextColors(getResources().getColor(R.color.white_smoke), getResources().getColor(R.color.white));
        binding.tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.pastel_yellow));
        binding.tabs.setBackgroundColor(getResources().getColor(R.color.dark_spring_green));

        // Only a message is shown; the screen still opens without Google services or location.
        checkLocationServices();
    }

    private void checkLocationServices() {
        // Missing Google services are reported first, and the location check runs only when they
        // are present.
        if (!LocationUtil.areGoogleServicesPresent()) {
            showMessage(R.string.google_services_notpresent);
        } else if (!LocationUtil.isLocationEnabled()) {
            // notify user
            showMessage(R.string.location_services_off_message);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false for every item, so no menu click is consumed here.
        return false;
    }

    /**
     * A null clinic is ignored instead of opening an empty details screen.
     */
    @Override
    public void onLpuSelected(Lpu lpu) {
        if (lpu == null) return;
        // forResult is passed on so the details screen runs in the same mode as this one.
        Bundler.lpuDetailsActivity(lpu, policyId, riskId, medSpecialist, lpuType)
                .forResult(forResult)
                .start(this);
    }

    @Override
    public void onAllDatasetShowInList() {
    }

    /**
     * The list's direct booking button does what the details screen does for the same clinic.
     */
    @Override
    public void onCreateOnlineAppointment(Lpu lpu) {
        if (lpu == null) return;
        // In result mode, lpuType picks the event class. LpuPrescript and LpuPlan get their own
        // events, and any other type gets the general LpuSelectEvent. A subscriber therefore hears
        // only selections of the kind it listens for.
        if (forResult) {
            // A null lpuType throws here when forResult is true.
            switch (lpuType) {
                case LpuPrescript:
                    App.postEvent(new LpuEvents.LpuPrescriptSelectEvent(lpu));
                    break;
                case LpuPlan:
                    App.postEvent(new LpuEvents.LpuPlanSelectEvent(lpu));
                    break;
                default:
                    App.postEvent(new LpuEvents.LpuSelectEvent(lpu));
                    break;
            }
            // Closes every open screen tagged OnlineLpu, this one included, so the user goes back
            // to the screen that asked for a clinic.
            finishAllInstancesByTags(Tag.OnlineLpu);
        } else {
            // The clinic's code is read from lpu and passed along with the clinic itself.
            Bundler.lpuOnlineAppointmentActivity(lpu, lpu.getLpuCode(),
                    policyId, riskId, medSpecialist).start(this);
        }
    }

    /**
     * Showing every clinic on the map shows every clinic in the list as well.
     */
    @Override
    public void onAllLpusShownOnMap() {
        listFragment.showAllDataset();
    }

    /**
     * Page 0 is the list and page 1 is the map; any other index throws.
     */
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
                    throw new IllegalArgumentException("Invalid page index (only 0 and 1 are supported): " + position);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the fragment manager already holds for this page if there
            // is one, and the getItem result otherwise. The fields are switched to that instance
            // and its callback is set again, because a restored fragment is not the one
            // configure() set up.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof LpusListFragment) {
                listFragment = (LpusListFragment) fragment;
                listFragment.setCallback(LpusActivity.this);
            } else if (fragment instanceof LpusOnMapFragment) {
                mapFragment = (LpusOnMapFragment) fragment;
                mapFragment.setCallback(LpusActivity.this);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // The map page is offered only with Google services.
            return LocationUtil.areGoogleServicesPresent() ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // There must be a title for every index getCount can return, which means 0 and 1.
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
