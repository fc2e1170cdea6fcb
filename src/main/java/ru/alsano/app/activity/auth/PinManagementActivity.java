/*
 * Shows either the PIN change fragment or the PIN setup fragment, depending on whether settings
 * report a PIN as installed. It finishes on every outcome either fragment reports, with a short
 * toast when a PIN is newly set or changed.
 */
package ru.alsano.app.activity.auth;

import android.os.Bundle;
import android.widget.Toast;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.core.App;
import ru.alsano.app.fragment.auth.PinChangeFragment;
import ru.alsano.app.fragment.auth.PinSetFragment;

public class PinManagementActivity extends BaseEmptyMvcActivity implements
        PinSetFragment.Callback,
        PinChangeFragment.Callback {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configure();
    }

    private void configure() {
        // The choice is made once, from the stored setting read in onCreate.
        setFragment(App.getSettings().getSystemSettings().isPinInstalled() ? PinChangeFragment.newInstance(this) : PinSetFragment.newInstance(this));
    }

    @Override
    public void onNewPinAssigned() {
        // The toast uses the application context, which stays valid after finish closes this
        // activity.
        Toast.makeText(App.getContext(), R.string.pin_installed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onSkipPinSetup() {
        finish();
    }

    @Override
    public void onPinChanged() {
        Toast.makeText(App.getContext(), R.string.pin_changed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onPinRemoved() {
        finish();
    }

    @Override
    public void onQuit() {
        finish();
    }
}
