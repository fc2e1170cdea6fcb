/*
 * Loads the medical specialists for the partner id held by `insured` and reports the outcome
 * through `Callback`. `onViewCreated` runs a fixed order: it fills the fields from the arguments,
 * wires the list's tap callback, binds this fragment as the model's view and only then starts the
 * load. The model then drives `showProgress`, `hideProgress` and `onSpecialistLoaded`. The host
 * must call `setCallback` before results or taps arrive.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.lpu.MedSpecialistsListView;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.data.dto.med.MedSpecialist;
import ru.alsano.app.databinding.FragmentLpuSpecialistSelectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.LpuSpecialistSelectorFragmentModel;
import ru.alsano.app.fragment.lpu.view.LpuSpecialistSelectorFragmentView;

/**
 * Lets the user pick a medical specialist for the partner held by insured. Found specialists go to
 * the list; an empty result and the chosen specialist are passed to the host through
 * Callback.
 */
public class LpuSpecialistSelectorFragment extends BaseMvcFragment<LpuSpecialistSelectorFragmentView, LpuSpecialistSelectorFragmentModel>
        implements LpuSpecialistSelectorFragmentView, MedSpecialistsListView.MedSpecialistsAdapter.Callback {

    /**
     * Set from the fragment arguments by `Bundler.inject`, through the generated bundler's
     * `Parser.into`; it is package-private so that class can assign it. It stays null when the
     * arguments lack the key.
     */
    LpuInsured insured;

    private Callback callback;
    FragmentLpuSpecialistSelectorBinding binding;

    public LpuSpecialistSelectorFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLpuSpecialistSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        configure();
        // Registers this fragment as the model's view before the load starts, so the model's
        // progress and result calls have a view to reach.
        setModelView(this);
        getViewModel().loadSpecialists(insured.getIdMedPartner());
        // When no callback has been set yet, the `NullPointerException` is caught and logged, and
        // the title is simply not set.
        try {
            callback.onSetTitle(getString(R.string.select_specialist));
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    private void configure() {
        // Taps in the list come back to `onSpecialistSelected`, which forwards them to the host.
        binding.specialistsList.setCallback(this);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Class<LpuSpecialistSelectorFragmentModel> getViewModelClass() {
        return LpuSpecialistSelectorFragmentModel.class;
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
    public void onSpecialistLoaded(List<MedSpecialist> data) {
        // An empty result is handed to the host and never shown. Unlike onSetTitle, this call and
        // the one in onSpecialistSelected have no null check on callback.
        if (data.size() > 0) {
            binding.specialistsList.setData(data);
        } else {
            callback.onNoSpecialistFound();
        }
    }

    @Override
    public void onSpecialistSelected(MedSpecialist specialist) {
        callback.onSpecialistSelected(specialist);
    }

    public interface Callback {
        void onSetTitle(String title);

        void onNoSpecialistFound();

        void onSpecialistSelected(MedSpecialist specialist);
    }
}
