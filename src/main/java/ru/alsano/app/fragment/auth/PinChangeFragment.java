/*
 * Changes or removes the stored PIN in two phases on one pin view. The pad first runs in enter
 * mode, where the library checks each entry with verifyPinCode against the settings. A correct
 * entry is kept in oldPin and the pad is rebuilt in setup mode. The setup result either replaces
 * the PIN or, through the skip button titled for removal, deletes it; both pass oldPin to the
 * settings and tell the host through Callback. A failed entry of the old PIN quits the flow.
 */
package ru.alsano.app.fragment.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrovio.pinlibrary.configuration.Configuration;
import com.lanrovio.pinlibrary.interfaces.OnFingerprintAuthListener;
import com.lanrovio.pinlibrary.interfaces.OnHelpButtonsClickListener;
import com.lanrovio.pinlibrary.interfaces.OnPinCodeListener;
import com.lanrovio.pinlibrary.interfaces.OnSetupPinCodeListener;

import ru.alsano.app.R;
import ru.alsano.app.component.pin.ResoPinpad;
import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentPinsetBinding;
import ru.alsano.app.fragment.auth.model.PinSetFragmentModel;
import ru.alsano.app.fragment.auth.view.PinSetFragmentView;
import ru.alsano.app.fragment.base.BaseMvcFragment;

public class PinChangeFragment extends BaseMvcFragment<PinSetFragmentView, PinSetFragmentModel>
        implements PinSetFragmentView, OnSetupPinCodeListener, OnHelpButtonsClickListener,
        OnPinCodeListener, OnFingerprintAuthListener {

    FragmentPinsetBinding binding;
    /**
     * PIN that passed verification in the first phase; setPin and removePin need it in the second.
     */
    private String oldPin;

    Callback callback;

    public static PinChangeFragment newInstance(Callback callback) {
        PinChangeFragment fragment = new PinChangeFragment();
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
        // Enter mode without fingerprint or forgot button, so the current PIN has to be typed.
        Configuration.ConfigurationBuilder builder = ResoPinpad.createEnterModeBuilder(getActivity());
        builder.setPinCodeListener(this);
        builder.useFingerprint(false);
        builder.showForgotButton(false);
        builder.build(binding.pinView);
    }

    private void reconfigureToNewPinMode() {

        // Setup mode with all listeners, and the skip button titled for removing the PIN. The view
        // is reset before building so the new mode starts with empty input.
        Configuration.ConfigurationBuilder builder = ResoPinpad.createSetupModeBuilder(getActivity());
        builder.setSetupPinCodeListener(this);
        builder.setFingerprintAuthListener(this);
        builder.setPinCodeListener(this);
        builder.setHelpButtonsListener(this);
        builder.withSkipButtonTitle(R.string.remove_pin);
        binding.pinView.reset();
        builder.build(binding.pinView);
    }


    //region PinLibrary callbacks

    @Override
    public void onSuccess(String pin) {
        // Second-phase result: the new PIN replaces the one verified in the first phase.
        App.getSettings().getSystemSettings().setPin(oldPin, pin);
        callback.onPinChanged();
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onSkip(View v) {
        // Skip in setup mode here means removing the current PIN.
        App.getSettings().getSystemSettings().removePin(oldPin);
        callback.onPinRemoved();
    }

    @Override
    public void onForgotPinCode(View view) {

    }

    @Override
    public void onAuthenticated() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onPinEntered(String pinCode) {
        // Stored before the rebuild, because the settings calls made in the second phase need it.
        oldPin = pinCode;
        reconfigureToNewPinMode();
    }

    @Override
    public void onPinEnterFail() {
        // A failed entry of the current PIN ends the flow through the host.
        callback.onQuit();
    }

    @Override
    public boolean verifyPinCode(String pin) {
        // Answers the library's check in enter mode; the result decides between onPinEntered and
        // onPinEnterFail.
        return App.getSettings().getSystemSettings().verifyPin(pin);
    }

    @Override
    public void onPinError(int errorCode) {

    }

    //endregion

    public interface Callback {
        void onPinChanged();

        void onPinRemoved();

        void onQuit();
    }
}
