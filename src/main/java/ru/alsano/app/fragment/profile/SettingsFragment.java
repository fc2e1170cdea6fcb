/*
 * Shows the account settings screen: an auto-login switch, a PIN button whose label and visibility
 * follow that switch, and buttons that hand password, PIN, phone and email changes to the host's
 * Callback. Each switch tap writes the new mode to system settings and redraws through
 * displaySettings, which also runs on view creation and on each resume. Logging out takes two
 * steps: the exit button asks the smart-lock presenter to log off, and only its completion clears
 * the local session and notifies the host.
 */
package ru.alsano.app.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.R;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentSettingsBinding;
import ru.alsano.app.fragment.auth.model.SmartLockLogoutPresenter;
import ru.alsano.app.fragment.base.BaseFragment;

public class SettingsFragment extends BaseFragment implements SmartLockLogoutPresenter.View {


    public interface Callback {
        void onChangePasswordRequest();

        void onChangeOrSetPinRequest();

        void onChangePhoneRequest();

        void onChangeEmailRequest();

        void finish();

        void onAfterLogout();
    }

    FragmentSettingsBinding binding;

    /**
     * Filled in by the presenter binder through direct field assignment, so it must stay
     * non-private.
     */
    @InjectPresenter
    SmartLockLogoutPresenter smartLockLogoutPresenter;

    /**
     * The button lambdas call it without a null check, so setCallback must run before any of them
     * can be tapped. Only onSmartlockLogoffCompleted allows it to be null.
     */
    private Callback callback;

    public SettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.autologonSwitch.setOnClickListener(v -> {
            // The switch has already toggled when the click arrives, so isChecked is the new
            // value. Redrawing afterwards shows or hides the PIN button to match.
            App.getSettings().getSystemSettings().updateAutologinMode(binding.autologonSwitch.isChecked());
            displaySettings();
        });
        binding.changePin.setOnClickListener(view1 -> callback.onChangeOrSetPinRequest());
        binding.changePhone.setOnClickListener(view1 -> callback.onChangePhoneRequest());
        binding.changeEmail.setOnClickListener(view1 -> callback.onChangeEmailRequest());
        binding.changePassword.setOnClickListener(view1 -> callback.onChangePasswordRequest());
        binding.exit.setOnClickListener(view1 -> smartLockLogoutPresenter.logoffFromSmartlock());

        displaySettings();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored settings each time the fragment returns to the foreground.
        displaySettings();
    }

    private void displaySettings() {
        final boolean autoLoginEnabled = App.getSettings().getSystemSettings().isAutologinEnabled();
        binding.autologonSwitch.setChecked(autoLoginEnabled);
        if (autoLoginEnabled) {
            // The label reads change PIN when a PIN is installed and set PIN otherwise.
            binding.changePin.setText(App.getSettings().getSystemSettings().isPinInstalled() ? R.string.change_pin : R.string.set_pin);
            binding.changePin.setVisibility(View.VISIBLE);

        } else {
            binding.changePin.setVisibility(View.GONE);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSmartlockLogoffCompleted() {
        // The local logout runs only after the smart-lock logoff reports completion, and the host
        // is told after that.
        App.getSettings().getSystemSettings().logout(true);
        if (callback != null) callback.onAfterLogout();
    }
}
