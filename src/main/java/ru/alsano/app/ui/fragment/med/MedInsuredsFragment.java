/*
 * Shows the insured persons for one medical mode and, when the user picks one, records the choice
 * in the shared MedData for that mode, opens the med entries screen and closes itself. The mode
 * comes from the fragment arguments via Bundler and is also passed into the presenter that
 * provideMedInsuredsPresenter builds. The presenter drives the screen through the MedInsuredsView
 * methods: progress, errors and the loaded list. The list view reports taps back through
 * onSelected.
 */
package ru.alsano.app.ui.fragment.med;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.HashMap;
import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.med.InsuredsListView;
import ru.alsano.app.data.dto.med.MedInsured;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedInsuredsBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.med.MedInsuredsPresenter;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.med.MedInsuredsView;

public class MedInsuredsFragment extends BaseFragment implements MedInsuredsView, InsuredsListView.InsuredsAdapter.Callback {

    /**
     * Filled from the argument bundle by Bundler.inject. It is read both by the presenter factory
     * and by onSelected.
     */
    @Arg
    MedModeType medModeType;

    @InjectPresenter
    MedInsuredsPresenter mPresenter;

    @ProvidePresenter
    MedInsuredsPresenter provideMedInsuredsPresenter(){
        return new MedInsuredsPresenter(medModeType);
    }

    FragmentMedInsuredsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so medModeType is already set during base-class
        // setup and when the presenter is requested.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMedInsuredsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        configure();
    }

    private void configure() {
        // Without this registration, taps in the list would never reach onSelected.
        binding.insuredstsList.setCallback(this);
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
    public void showError(AppError error) {
        // Errors are shown in a dialog, and closing that dialog closes the whole screen instead of
        // leaving an empty list.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
    }

    //region callbacks

    @Override
    public void insuredsLoaded(List<MedInsured> insureds) {
        // A null list is ignored, so the list keeps whatever it showed before.
        if (insureds != null) {
            // The mode is passed along with the data, so the list receives the same mode the
            // fragment was opened with.
            binding.insuredstsList.setData(insureds, medModeType);
        }
    }

    @Override
    public void onSelected(MedInsured insured) {
        // A null selection does nothing: nothing is stored, and the screen stays open.
        if (insured == null) return;

        // In GuaranteeLetter mode, the same insured is also stored under the
        // GuaranteeLetterSpecialist and GuaranteeLetterService modes. This way, later steps that
        // read those MedData instances see the same person.
        if (medModeType == MedModeType.GuaranteeLetter) {
            MedData.getInstance(MedModeType.GuaranteeLetterSpecialist).setInsured(insured);
            MedData.getInstance(MedModeType.GuaranteeLetterService).setInsured(insured);
        }

        MedData.getInstance(medModeType).setInsured(insured);

        // The insured's two request flags go to the entries activity under the keys LREQUESTGL and
        // LREQUESTGLSERV.
        HashMap<String, Object> params = new HashMap<>();
        params.put("LREQUESTGL", insured.isRequest());
        params.put("LREQUESTGLSERV", insured.isRequestGLserv());
        Bundler.medEntriesActivity(medModeType, params).start(getActivity());
        // The entries activity is started first, and only then does this screen close.
        finish();
    }
    //endregion
}
