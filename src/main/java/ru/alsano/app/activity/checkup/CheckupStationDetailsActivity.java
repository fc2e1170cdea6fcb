/*
 * Shows one checkup station in a CheckupStationFragment and acts on its callbacks. These cover
 * calling the station, opening driving directions, and starting online registration for a chosen
 * date-time. Phone calls go through CheckupStationDetailsActivityPermissionsDispatcher, which
 * checks the call permission and then calls doCallPhone or onCallPhonePermissionDenied. The
 * activity finishes on CheckupCloseEvent.
 */
package ru.alsano.app.activity.checkup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;
import ru.alsano.app.databinding.ActivityCheckupStationBinding;
import ru.alsano.app.event.system.CheckupCloseEvent;
import ru.alsano.app.fragment.checkup.CheckupStationFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTMaterialUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class CheckupStationDetailsActivity extends BaseEmptyMvcActivity implements CheckupStationFragment.Callback {

    ActivityCheckupStationBinding binding;
    CarCheckupStation station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCheckupStationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before configure, which reads station.getId() and so needs a station supplied
        // by the launching intent.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        final CheckupStationFragment checkupStationFragment = Bundler.checkupStationFragment(station.getId()).create();
        checkupStationFragment.setCallback(this);
        setFragment(checkupStationFragment, R.id.checkupStationFragment);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);

        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher so a pending call can go ahead once the permission
        // is granted.
        CheckupStationDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onCallCheckupStation(final CarCheckupStation station) {
        doSelectPhoneCallCheckupStation(station);
    }

    private void doSelectPhoneCallCheckupStation(final CarCheckupStation station) {
        // A station with a phone list dials directly when it has one number and offers a picker
        // when it has several. Otherwise the single phone field is used when non-empty. For phones
        // ["A", "B"], choosing the second row gives which = 1 and dials "B".
        if (station != null && station.getPhones() != null && station.getPhones().size() > 0) {
            if (station.getPhones().size() == 1) {
                CheckupStationDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, station.getPhones().get(0));
            } else {
                MaterialDialog.Builder dlg = new MaterialDialog.Builder(this).title(R.string.select_phone_to_call);
                dlg.items(station.getPhones());
                dlg.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
                        // The dialog index matches the list position because the dialog items were
                        // built from the same list.
                        CheckupStationDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(CheckupStationDetailsActivity.this, station.getPhones().get(which));
                    }
                });
                dlg.show();
            }
        } else {
            if (!TextUtils.isEmpty(station.getPhone())) {
                CheckupStationDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, station.getPhone());
            }
        }
    }

    /**
     * Reached only through the dispatcher, after the call permission is held or has been granted.
     */
    void doCallPhone(final String phone) {
        startActivity(RTShareTool.buildCallIntent(phone));
    }

    void onCallPhonePermissionDenied() {
        showMessage(R.string.cannot_dial_permission);
    }

    @Override
    public void onShowCheckupStationDrivingDirections(final CarCheckupStation station) {
        if (station != null) {
            try {
                startActivity(LocationUtil.getNavigationIntent(station.getLat(), station.getLon()));
            } catch (Throwable t) {
                showMessage(R.string.no_app_for_navigatiom);
            }
        }
    }

    @Override
    public void onSelectedCheckupStation(CarCheckupStation station, CarCheckupStationDateTime dateTime) {
        Bundler.checkupRegisterOnlineActivity(station, dateTime).start(this);
    }

    @Subscribe
    public void eventCheckupClose(final CheckupCloseEvent event) {
        finish();
    }
}
