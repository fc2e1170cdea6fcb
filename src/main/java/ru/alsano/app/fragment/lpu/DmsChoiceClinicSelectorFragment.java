/*
 * Lets the user pick a clinic for a chosen DMS risk and submits that choice. After the view is
 * created, the injected risk and insured supply the ids for loadClinics. The loaded list fills
 * clinicsList, and taps on it come back through onClinicSelected, which sends dmsChoiceClinic to
 * the view model. The submit result is shown as a message, and closing that dialog finishes the
 * screen. The host Callback sets the title and handles an empty clinic list.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.component.list.lpu.DmsChoiceClinicListView;
import ru.alsano.app.data.dto.DmsChoiceClinic;
import ru.alsano.app.data.dto.DmsChoiceClinicSubmitResult;
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.databinding.FragmentDmsChoiceClinicSelectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsChoiceClinicSelectorFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsChoiceClinicSelectorFragmentView;

public class DmsChoiceClinicSelectorFragment extends BaseMvcFragment<DmsChoiceClinicSelectorFragmentView, DmsChoiceClinicSelectorFragmentModel> implements DmsChoiceClinicSelectorFragmentView, DmsChoiceClinicListView.DmsChoiceClinicsAdapter.Callback {
    FragmentDmsChoiceClinicSelectorBinding binding;

    DmsChoiceRisk risk;
    LpuInsured insured;

    /**
     * Must be set before onViewCreated, because it is called there without a check and again in
     * onClinicLoaded when the list is empty.
     */
    private Callback callback;

    public @Override View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDmsChoiceClinicSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public @Override void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before the load call below, which dereferences both risk and
        // insured.
        Bundler.inject(this);
        configure();
        // The fragment is registered as the model's view before the first request is made.
        setModelView(this);

        getViewModel().loadClinics(risk.getIdRisk(), insured.getIdMedPartner());
        callback.onSetTitle(getString(R.string.select_clinic));
    }


    private void configure() {
        // Routes list taps to onClinicSelected.
        binding.clinicsList.setCallback(this);
    }


    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override public Class<DmsChoiceClinicSelectorFragmentModel> getViewModelClass() {
        return DmsChoiceClinicSelectorFragmentModel.class;
    }

    @Override public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }


    @Override public void onClinicLoaded(List<DmsChoiceClinic> clinics) {
        // An empty result leaves the list untouched and hands control to the host; for example,
        // size 0 calls onNoClinicFound and size 3 fills the list.
        if (clinics.size() > 0) binding.clinicsList.setData(clinics);
        else callback.onNoClinicFound();
    }

    @Override public void onClinicChoiced(List<DmsChoiceClinicSubmitResult> submitResults) {
        // Only the first result's message is shown, so two results show the first one's text; an
        // empty list falls back to the generic error string.
        String msg = submitResults.size() > 0 ? submitResults.get(0).getMessage() : getString(R.string.unexpected_error_generic_text);
        showMessage(msg, new BaseActivity.DialogCloseCallback() {
            @Override public void onDialogClosed() {
                // The screen closes only after the user dismisses the message.
                finish();
            }
        });
    }


    @Override public void onClinicSelected(DmsChoiceClinic clinic) {
        // A null clinic is ignored; otherwise the request combines the risk id, the clinic's
        // executor id and the insured's partner id.
        if (clinic != null) getViewModel().dmsChoiceClinic(risk.getIdRisk(), clinic.getIdMedExecutor(), insured.getIdMedPartner());
    }


    /**
     * Implemented by the host to receive the screen title and the no-clinics case.
     */
    public interface Callback {
        void onSetTitle(String title);
        void onNoClinicFound();
    }
}
