/*
 * Hosts the online checkup registration form for a station and date-time passed in the launching
 * intent. The fragment reports back through the Callback. quit simply closes the screen.
 * quitWithMessage shows a message and, once it is dismissed, broadcasts CheckupCloseEvent. The
 * station list and details screens finish on that event, so they close along with this one.
 */
package ru.alsano.app.activity.checkup;

import android.os.Bundle;

import in.workarounds.bundler.Bundler;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CarCheckupStation;
import ru.alsano.app.data.dto.CarCheckupStationDateTime;
import ru.alsano.app.event.system.CheckupCloseEvent;
import ru.alsano.app.fragment.checkup.CheckupRegisterOnlineFragment;

public class CheckupRegisterOnlineActivity extends BaseEmptyMvcActivity implements CheckupRegisterOnlineFragment.Callback {

    CarCheckupStation station = null;
    CarCheckupStationDateTime dateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills station and dateTime before configure passes them to the fragment.
        Bundler.inject(this);

        configure();
    }

    private void configure() {
        setFragment(Bundler.checkupRegisterOnlineFragment(station, dateTime).create().callback(this));
    }

    @Override
    public void onBackPressed() {
        // Pops framework fragment back-stack entries while more than one remains. With one or none
        // left, back closes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void quit() {
        finish();
    }

    @Override
    public void quitWithMessage(String message) {
        showMessage(message, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                App.postEvent(new CheckupCloseEvent());
                finish();
            }
        });
    }
}
