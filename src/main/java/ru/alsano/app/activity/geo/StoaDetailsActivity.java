/*
 * Shows one car service station's details by hosting a StoaFragment and acting as that fragment's
 * callback. The fragment is built from the injected stoaId and selectionMode. Driving directions
 * open a navigation intent for the station's coordinates. A call goes through
 * doSelectPhoneCallOffice, which picks a number and passes it to the permissions dispatcher; the
 * dispatcher calls doCallPhone once CALL_PHONE is held. Selecting the station only returns
 * RESULT_OK, so the caller must remember which station it opened.
 */
package ru.alsano.app.activity.geo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.materialize.MaterializeBuilder;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.data.dto.CarServiceStation;
import ru.alsano.app.fragment.geo.stoa.StoaFragment;
import ru.alsano.app.util.LocationUtil;
import ru.alsano.app.util.robotools.RTShareTool;

public class StoaDetailsActivity extends BaseEmptyMvcActivity implements StoaFragment.Callback {

    long stoaId;
    boolean selectionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stoa);
        new MaterializeBuilder(this)
                .withTransparentStatusBar(true)
                .build();
        // Fills stoaId and selectionMode from the launching extras. It must run before configure,
        // or the fragment is built with 0 and false.
        Bundler.inject(this);
        configure();
    }

    private void configure() {
        StoaFragment f = Bundler.stoaFragment(stoaId).selectionMode(selectionMode).create();
        f.setCallback(this);
        setFragment(f, R.id.stoaFragment);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets the dispatcher place a call that was waiting on the permission prompt.
        StoaDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onShowStoaDrivingDirections(CarServiceStation station) {
        // A Throwable from startActivity, such as no installed app handling the intent, turns into
        // a message instead of a crash.
        try {
            startActivity(LocationUtil.getNavigationIntent(station.getLat(), station.getLon()));
        } catch (Throwable e) {
            showMessage(R.string.no_app_for_navigatiom);
        }
    }

    @Override
    public void onCallStoa(CarServiceStation station) {
        doSelectPhoneCallOffice(station);
    }

    @Override
    public void onSelectStoa(CarServiceStation station) {
        // No extras are attached; StoasActivity reads the id and name from the station it stored
        // before launching this screen.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A null or empty phones list falls back to the single phone string, and shows a message if
     * that is empty too. One entry is dialed directly, and more open a chooser. For example, with
     * three entries, tapping the second gives which = 1, which dials
     * phones.get(1).toCallableString().
     */
    private void doSelectPhoneCallOffice(final CarServiceStation stoa) {
        if (stoa.getPhones() == null || stoa.getPhones().size() <= 0) {
            if (!TextUtils.isEmpty(stoa.getPhone())) {
                StoaDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, stoa.getPhone());
            } else {
                showMessage(R.string.nowhere_to_call);
            }
        } else {
            if (stoa.getPhones().size() == 1) {
                StoaDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(this, stoa.getPhones().get(0).toCallableString());
            } else {
                MaterialDialog.Builder mb = new MaterialDialog.Builder(this).title(R.string.select_phone_to_call);
                mb.items(stoa.getPhones());
                mb.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        StoaDetailsActivityPermissionsDispatcher.doCallPhoneWithPermissionCheck(StoaDetailsActivity.this, stoa.getPhones().get(which).toCallableString());
                    }
                });
                mb.show();
            }
        }
    }

    /**
     * Package-private so the permissions dispatcher can call it after the check passes.
     */
    void doCallPhone(String phone) {
        try {
            startActivity(RTShareTool.buildCallIntent(phone));
        } catch (Throwable e) {
            showMessage(R.string.call_failed);
        }
    }

}
