/*
 * Shows the pin view in setup mode so the user can create a first PIN or skip it. The library
 * calls back onSuccess with the chosen PIN, which is stored in the settings with no previous PIN,
 * or calls onSkip. In both cases the host learns the outcome through Callback.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanrovio.pinlibrary.configuration.Configuration;
import com.lanrovio.pinlibrary.interfaces.OnHelpButtonsClickListener;
import com.lanrovio.pinlibrary.interfaces.OnSetupPinCodeListener;

import ru.alsano.app.R;
import ru.alsano.app.component.pin.ResoPinpad;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentPinsetBinding;
import ru.alsano.app.fragment.auth.model.PinSetFragmentModel;
import ru.alsano.app.fragment.auth.view.PinSetFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;

public class PinSetFragment extends BaseMvcFragment<PinSetFragmentView, PinSetFragmentModel>
        implements PinSetFragmentView, OnSetupPinCodeListener, OnHelpButtonsClickListener {

    FragmentPinsetBinding binding;

    Callback callback;

    public static Fragment newInstance(Callback callback) {
        PinSetFragment fragment = new PinSetFragment();
        fragment.callback = callback;
        return fragment;
    }


    @Override
    public Class<PinSetFragmentModel> getViewModelClass() {
        return PinSetFragmentModel.class;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPinsetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configure();
        setModelView(this);
    }

    private void configure() {
        // Setup mode titled for creating a PIN; only the setup and help-button listeners are
        // registered.
        Configuration.ConfigurationBuilder builder = ResoPinpad.createSetupModeBuilder(getActivity());
        builder.setSetupPinCodeListener(this);
        builder.setHelpButtonsListener(this);
        builder.withPinCodeTitle(R.string.title_create_pin_code);
        builder.build(binding.pinView);
    }

    //region Pin lib callbacks

    @Override
    public void onSuccess(String pin) {
        // Null goes in as the old PIN, unlike PinChangeFragment, which passes the PIN it verified.
        App.getSettings().getSystemSettings().setPin(null, pin);
        callback.onNewPinAssigned();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSkip(View v) {
        // Skipping stores nothing and leaves what happens next to the host.
        callback.onSkipPinSetup();
    }

    @Override
    public void onForgotPinCode(View view) {

    }

    //endregion


    public interface Callback {
        /**
         * Host hooks: one after a PIN is saved, one when setup is skipped.
         */
        void onNewPinAssigned();
        void onSkipPinSetup();
    }
}
