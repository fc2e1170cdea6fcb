/*
 * Hosts the settings fragment and opens a separate screen for each change the fragment asks for:
 * phone, email, PIN or password. Each of these screens is started with a plain explicit Intent
 * that carries no extras. After logout the fragment's callback restarts the app through the base
 * class.
 */
package ru.alsano.app.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ru.alsano.app.R;
import ru.alsano.app.activity.auth.ChangeEmailActivity;
import ru.alsano.app.activity.auth.ChangePasswordActivity;
import ru.alsano.app.activity.auth.ChangePhoneActivity;
import ru.alsano.app.activity.auth.PinManagementActivity;
import ru.alsano.app.activity.base.BaseEmptyMvcActivity;
import ru.alsano.app.databinding.ActivitySettingsBinding;
import ru.alsano.app.fragment.profile.SettingsFragment;
import ru.alsano.app.util.robotools.RTMaterialUtil;

public class SettingsActivity extends BaseEmptyMvcActivity implements SettingsFragment.Callback {

    ActivitySettingsBinding binding;
    SettingsFragment settingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        configure();
        // Runs on every creation of this screen, after the fragment and toolbar are already set
        // up.
        authenticate();
    }

    private void configure() {
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
        // Routes the fragment's change and logout requests into the callback methods below.
        settingsFragment.setCallback(this);

        RTMaterialUtil.colorizeToolbarActions(binding.appbar, R.color.white);
        RTMaterialUtil.setNavigationItem(binding.appbar, R.drawable.ic_back, R.color.white);
        binding.appbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onChangePhoneRequest() {
        startActivity(new Intent(this, ChangePhoneActivity.class));
    }

    @Override
    public void onChangeEmailRequest() {
        startActivity(new Intent(this, ChangeEmailActivity.class));
    }

    @Override
    public void onChangeOrSetPinRequest() {
        startActivity(new Intent(this, PinManagementActivity.class));
    }

    @Override
    public void onChangePasswordRequest() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    public void onAfterLogout() {
        restartApp();
    }

}
