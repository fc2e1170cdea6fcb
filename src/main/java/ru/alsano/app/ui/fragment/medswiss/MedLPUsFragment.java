/*
 * Shows the LPU list held in the MedSwiss MedData singleton, with a spinner while the presenter
 * works, and handles the user's pick. The presenter is built from the medModeType argument and
 * reports back through lpusLoaded, which pushes the shared list into the view. Picking an entry
 * with a nonzero id opens that LPU's activity. An entry with id 0 stores a null selection in
 * MedData, posts an update event and closes the screen.
 */
package ru.alsano.app.ui.fragment.medswiss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.medswiss.LpusListView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.medswiss.MedSwissLpu;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedswissLpusBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.presenter.medswiss.MedLPUsPresenter;
import ru.alsano.app.presentation.view.medswiss.MedLPUsView;

public class MedLPUsFragment extends BaseFragment implements MedLPUsView, LpusListView.LpusAdapter.Callback {
    FragmentMedswissLpusBinding binding;

    @InjectPresenter
    MedLPUsPresenter mPresenter;

    @ProvidePresenter
    MedLPUsPresenter provideMedLPUsPresenter() {
        // medModeType is null until the Bundler injection in onCreate has run, so the presenter
        // receives whatever value the arguments carried at that point.
        return new MedLPUsPresenter(medModeType);
    };

    MedModeType medModeType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are injected before the base onCreate, so medModeType is already set for
        // anything that step triggers, including presenter creation.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMedswissLpusBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        configure();
    }

    private void configure() {
        // Routes taps on list rows back to onLpuSelected and onLpuOnlineSelected.
        binding.lpusList.setCallback(this);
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
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                // Any error closes this screen once its dialog is dismissed, instead of leaving an
                // empty list.
                finish();
            }
        });
    }

    //region <MedLPUsView>
    @Override
    public void lpusLoaded() {
        // The list is replaced only when MedData holds a non-null list; on null the view keeps its
        // previous contents.
        if(MedData.getInstance(MedModeType.MedSwiss).getMedSwissLpus() != null) {
            binding.lpusList.setData(MedData.getInstance(MedModeType.MedSwiss).getMedSwissLpus());
        }
    }

    @Override
    public void onLpuSelected(MedSwissLpu lpu) {
        // Id 0 marks the online entry, which is handled like an explicit online pick. For example,
        // id 0 clears the selection and finishes, while id 5 opens the LPU activity and this
        // screen stays open.
        if(lpu.getId() == 0) {
            onLpuOnlineSelected(lpu);
        } else {
            Bundler.medSwissLpuActivity(lpu, null, 0).start(getActivity());
        }
    }

    @Override
    public void onLpuOnlineSelected(MedSwissLpu lpu) {
        // An id of 0 is stored as null, so choosing the online entry clears any previously
        // selected LPU.
        MedSwissLpu newLpu = lpu.getId() == 0 ? null : lpu;
        MedData.getInstance(MedModeType.MedSwiss).setMedSwissLpu(newLpu);
        // The event goes out before finish so listeners can refresh their parameters from the
        // updated MedData.
        App.postEvent(new MedSwissEvents.MedUpdateParamEvent());

        finish();
    }

    //endregion
}
