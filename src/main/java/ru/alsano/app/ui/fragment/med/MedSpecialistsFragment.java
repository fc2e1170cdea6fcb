/*
 * Lets the user choose a medical specialist for one mode. When specialistsLoaded is called, the
 * list is read from the shared MedData for that mode rather than passed in. A selection is written
 * back to the same MedData, announced with a MedUpdateParamEvent, and the fragment then closes.
 * The mode arrives as a Bundler argument and is also handed to the presenter.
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

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.alsano.app.activity.base.BaseActivity;
import ru.alsano.app.activity.med.MedModeType;
import ru.alsano.app.component.list.medswiss.SpecialistsListView;
import ru.alsano.app.core.App;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.data.model.AppError;
import ru.alsano.app.databinding.FragmentMedSpecialistsBinding;
import ru.alsano.app.event.data.MedSwissEvents;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.presenter.med.MedSpecialistsPresenter;
import ru.alsano.app.presentation.presenter.medswiss.MedData;
import ru.alsano.app.presentation.view.med.MedSpecialistsView;

public class MedSpecialistsFragment extends BaseFragment implements MedSpecialistsView, SpecialistsListView.SpecialistsAdapter.Callback {

    /**
     * Injected from the arguments in onCreate. It selects which MedData instance is read and
     * written.
     */
    @Arg
    MedModeType medModeType;

    @InjectPresenter
    MedSpecialistsPresenter mPresenter;

    @ProvidePresenter
    MedSpecialistsPresenter provideMedSpecialistsPresenter() {
        return new MedSpecialistsPresenter(medModeType);
    }

    FragmentMedSpecialistsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate so medModeType is set during base-class setup and
        // presenter creation.
        Bundler.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMedSpecialistsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        configure();
    }

    private void configure() {
        // Routes list taps to onSelected.
        binding.specialistsList.setCallback(this);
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
        // Closing the error dialog also closes this screen.
        showError(error, new BaseActivity.DialogCloseCallback() {
            @Override
            public void onDialogClosed() {
                finish();
            }
        });
    }

    //region callbacks

    @Override
    public void specialistsLoaded() {
        // If MedData holds no specialists for this mode, the list is left unchanged.
        if (MedData.getInstance(medModeType).getSpecialists() != null) {
            binding.specialistsList.setData(MedData.getInstance(medModeType).getSpecialists());
        }
    }

    @Override
    public void onSelected(MedSpecialist specialist) {
        // Overwrites any specialist stored earlier for this mode.
        MedData.getInstance(medModeType).setSpecialist(specialist);
        // Posted after the store, so a listener that reads MedData in response finds the new
        // specialist.
        App.postEvent(new MedSwissEvents.MedUpdateParamEvent());

        finish();
    }
    //endregion
}
