/*
 * Lets the user pick a specialist name for MedSwiss mode from a list held in MedData. Moxy injects
 * the presenter, which reports progress, errors and specialistNamesLoaded; that call fills the
 * list view from MedData. A choice from the list, or onViewClicked, which passes null, is written
 * back to MedData as the specialist name. A MedUpdateParamEvent is then posted and the screen
 * finishes.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.medswiss.SpecialistNamesListView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.medswiss.MedSwissSpecialistName;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissSpecialistnamesBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.presenter.medswiss.MedSwissSpecialistNamesPresenter;
import ru.alsano.app.presentation.view.medswiss.MedSwissSpecialistNamesView;

public class MedSwissSpecialistNamesFragment extends BaseFragment implements MedSwissSpecialistNamesView, SpecialistNamesListView.SpecialistNamesAdapter.Callback {

    @InjectPresenter
    MedSwissSpecialistNamesPresenter mPresenter;

    FragmentMedswissSpecialistnamesBinding binding;

    public MedSwissSpecialistNamesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMedswissSpecialistnamesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        setHasOptionsMenu(true);

        configure();
    }

    private void configure() {
        // The callback is attached on view creation, before specialistNamesLoaded can fill the
        // list, so the first selection already reaches onSelected.
        binding.specialistsList.setCallback(this);
    }

    // <editor-fold desc="Mvp View">

    @Override
    public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }

    @Override
    public void showError(AppError error) {
        // Closing the error dialog finishes the screen.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
    }

    @Override
    public void specialistNamesLoaded() {
        MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        // A null list in MedData leaves the list view with whatever it showed before.
        if(medData.getSpecialistNames() != null) {
            binding.specialistsList.setData(medData.getSpecialistNames());
        }
    }
    // </editor-fold>

    public void onViewClicked() {
        onSelected(null);
    }

    @Override
    public void onSelected(MedSwissSpecialistName specialistName) {
        // An entry whose id is 0L counts as no particular person. It is stored as null, the same
        // as the onViewClicked path, while any other entry is stored as is.
        specialistName = specialistName != null && specialistName.getId() == 0L ? null : specialistName;

        MedData medData = MedData.getInstance(MedModeType.MedSwiss);
        medData.setSpecialistName(specialistName);

        // The name is stored in MedData before the event is posted, so anything reacting to the
        // event reads the new value; the screen closes afterwards.
        App.postEvent(new MedSwissEvents.MedUpdateParamEvent());
        finish();
    }

}
