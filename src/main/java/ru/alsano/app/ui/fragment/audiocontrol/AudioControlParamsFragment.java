/*
 * Screen for requesting an audio-control call. It fills in the patient and contact fields from
 * stored med data and the user profile, checks the required fields, makes sure a region is chosen
 * and then asks AudioControlParamsPresenter to save. The region list is loaded through
 * RegionsPresenter on the first tap and kept in callbackRFSubjects, so later taps open the picker
 * without loading again. The chosen region is also written to the stored geo filter. On success
 * the result message is shown and an entries update event is posted, and the screen closes when
 * the message dialog is closed.
 */
package ru.alsano.app.ui.fragment.audiocontrol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.dialog.RegionSelectionDialog;
import ru.alsano.app.component.text.validators.EmptyValidator;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.CallPhone;
import ru.alsano.app.data.dto.ClaimRegion;
import ru.alsano.app.data.dto.GeoFilter;
import ru.alsano.app.data.dto.RFSubject;
import ru.alsano.app.data.dto.UserProfile;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.dto.med.MedResult;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentAudioControlParamsBinding;
import ru.alsano.app.event.data.EntriesEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.logic.RegionsPresenter;
import ru.alsano.app.presentation.presenter.audiocontrol.AudioControlParamsPresenter;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.audiocontrol.AudioControlParamsView;
import ru.alsano.app.util.FormattingUtil;

public class AudioControlParamsFragment extends BaseFragment
        implements AudioControlParamsView, View.OnClickListener, RegionsPresenter.View {

    FragmentAudioControlParamsBinding binding;

    @InjectPresenter
    AudioControlParamsPresenter mPresenter;
    @InjectPresenter
    RegionsPresenter regionsPresenter;


    /**
     * Null until the first successful load; once set, the list is reused for every later picker.
     */
    private List<RFSubject> callbackRFSubjects;
    /**
     * Starts from the region in the saved geo filter; an empty id counts as no region chosen.
     */
    private RFSubject selectedRFSubject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAudioControlParamsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        Bundler.inject(this);

        configure();
    }

    private void configure() {

        ClaimRegion region = App.getSettings().getGeoFilter().getRegion();
        selectedRFSubject = RFSubject.fromClaimRegion(region);

        MedInsured insured = MedData.getInstance(MedModeType.AudioControl).getInsured();
        // MedData for AudioControl must already hold an insured person, because its message and
        // name are read directly here.
        binding.info.setText(insured.getMessage());
        binding.patientValue.setText(insured.getFio());

        UserProfile user = App.getSettings().getSystemSettings().getProfile();
        // The field shows the formatted number, and onClick later sends the field text, so the
        // presenter gets the number in its display form.
        binding.contactPhoneValue.setText(FormattingUtil.formatPhoneNumberForDisplay(user.getPhone()));
        binding.contactPersonValue.setText(user.getFullName());

        // The texts are the Russian error messages shown when a field is left empty.
        binding.contactPhoneValue.addValidator(new EmptyValidator("Укажите телефон для связи"));
        binding.contactPersonValue.addValidator(new EmptyValidator("Укажите контактное лицо"));
        binding.reasonValue.addValidator(new EmptyValidator("Заполните повод к вызову"));

        /* region view */
        binding.region.setFocusable(false);
        // With focus turned off, a tap opens the region picker instead of the keyboard.
        binding.region.setFocusableInTouchMode(false);
        // An empty id leaves the field without text instead of showing a name.
        binding.region.setText(TextUtils.isEmpty(selectedRFSubject.getId()) ? null : selectedRFSubject.getName());
        binding.region.setOnClickListener(view -> onRegionSelectorClick());
        /* end region view */

        binding.btnRequest.setOnClickListener(this);
    }

    /**
     * All three fields are validated even after one fails, so every error shows at once. The
     * result is true only when the count is 0.
     */
    private boolean validate() {
        int error = 0;

        if (!binding.contactPhoneValue.validate()) {
            error++;
        }

        if (!binding.contactPersonValue.validate()) {
            error++;
        }

        if (!binding.reasonValue.validate()) {
            error++;
        }

        return error == 0;
    }

    /**
     * The first call shows the spinner and starts a load, and either onRegionsLoaded or
     * onRegionsLoadingError hides it again. After that the cached list opens the picker straight
     * away.
     */
    private void onRegionSelectorClick() {
        if (callbackRFSubjects == null) {
            showProgress();
            regionsPresenter.getRegions();
        } else {
            onRegionsLoaded(callbackRFSubjects);
        }
    }

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError e) {
        // The close callback is empty, so the screen stays open after an error.
        showError(e, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {

            }
        });
    }

    @Override
    public void callSaved(MedResult result) {
        showMessage(result.getMessage(), new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
        // Posted at once, without waiting for the message dialog to close.
        App.postEvent(new EntriesEvents.UpdateEntriesEvent());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnRequest) {
            if (validate()) {

                // If the fields are valid but no region is set, the picker opens instead of
                // saving, and the user must press the button again after choosing a region.
                if (selectedRFSubject == null || TextUtils.isEmpty(selectedRFSubject.getId())) {
                    onRegionSelectorClick();
                    return;
                }

                mPresenter.saveAppointment(binding.contactPhoneValue.getText().toString(),
                        binding.contactPersonValue.getText().toString(),
                        binding.reasonValue.getText().toString(),
                        selectedRFSubject.getId());
            }
        }
    }

    @Override
    public void onRegionsLoadingError(AppError error) {
        hideProgress();
        showMessage(error.getMessage());
    }

    /**
     * Call-phone prefetch results from RegionsPresenter.View have no effect on this screen.
     */
    @Override
    public void onCallphonesForCurrentRegionPrefetchError(AppError error) {
    }

    @Override
    public void onRegionsLoaded(List<RFSubject> subjects) {
        hideProgress();
        callbackRFSubjects = subjects;

        // A new dialog is built each time with confirmation mode off; the choice is applied only
        // in onRegionSelected.
        RegionSelectionDialog regionSelectionDialog = new RegionSelectionDialog(null);
        regionSelectionDialog.setConfirmationMode(false);

        regionSelectionDialog.show((BaseActivity) getActivity(),
                callbackRFSubjects,
                selectedRFSubject,
                false,
                new RegionSelectionDialog.Callback() {
                    @Override
                    public void onRegionSelected(RFSubject region) {
                        // Updates the local choice and the label, then saves the region in the
                        // app-wide geo filter and resets its metro station to null.
                        selectedRFSubject = region;
                        binding.region.setText(TextUtils.isEmpty(selectedRFSubject.getId()) ? null : selectedRFSubject.getName());
                        GeoFilter geoFilter = App.getSettings().getGeoFilter();
                        geoFilter.setRegion(ClaimRegion.fromRFSubject(region));
                        geoFilter.setMetroStation(null);
                        App.getSettings().setGeoFilter(geoFilter);
                    }

                    @Override
                    public void onAllRegionsSelected() {

                    }
                });
    }

    @Override
    public void onCallphonesForCurrentRegionPrefetched(List<CallPhone> data) {

    }
}
