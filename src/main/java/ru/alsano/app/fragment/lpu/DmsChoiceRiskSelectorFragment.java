/*
 * Shows the DMS risks available to an insured person and hands the chosen one to the host. After
 * injection, the insured's partner id drives loadRisks. A non-empty result fills risksList, and an
 * empty one is reported through onNoRiskFound. Taps on the list come back to onRiskSelected and go
 * straight to the host Callback, which also receives the screen title.
 */
package ru.alsano.app.fragment.lpu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.workarounds.bundler.Bundler;

import java.util.List;

import ru.alsano.app.R;
import ru.alsano.app.component.list.lpu.DmsChoiceRiskListView;
import ru.alsano.app.data.dto.DmsChoiceRisk;
import ru.alsano.app.data.dto.LpuInsured;
import ru.alsano.app.databinding.FragmentDmsChoiceRiskSelectorBinding;
import ru.alsano.app.fragment.base.BaseMvcFragment;
import ru.alsano.app.fragment.lpu.model.DmsChoiceRiskSelectorFragmentModel;
import ru.alsano.app.fragment.lpu.view.DmsChoiceRiskSelectorFragmentView;

public class DmsChoiceRiskSelectorFragment extends BaseMvcFragment<DmsChoiceRiskSelectorFragmentView, DmsChoiceRiskSelectorFragmentModel> implements DmsChoiceRiskSelectorFragmentView, DmsChoiceRiskListView.DmsChoiceRisksAdapter.Callback {
    FragmentDmsChoiceRiskSelectorBinding binding;

    /**
     * Filled by injection from the arguments and required non-null by onViewCreated.
     */
    LpuInsured insured;

    /**
     * Must be set before onViewCreated, since the title is sent through it there without a null
     * check.
     */
    private Callback callback;

    public @Override View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDmsChoiceRiskSelectorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public @Override void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must precede loadRisks, which reads insured.
        Bundler.inject(this);
        configure();
        // The fragment becomes the model's view before the load request is issued.
        setModelView(this);

        getViewModel().loadRisks(insured.getIdMedPartner());
        callback.onSetTitle(getString(R.string.select_option));
    }


    private void configure() {
        // Makes list taps arrive at onRiskSelected.
        binding.risksList.setCallback(this);
    }


    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    @Override public Class<DmsChoiceRiskSelectorFragmentModel> getViewModelClass() {
        return DmsChoiceRiskSelectorFragmentModel.class;
    }


    @Override public void showProgress() {
        binding.spinner.setVisibility(View.VISIBLE);
    }

    @Override public void hideProgress() {
        binding.spinner.setVisibility(View.GONE);
    }


    @Override public void onRiskLoaded(List<DmsChoiceRisk> risks) {
        // With zero risks the list keeps its old content and the host decides what to do next.
        if (risks.size() > 0) binding.risksList.setData(risks);
        else callback.onNoRiskFound();
    }

    /**
     * A risk tapped in the list is forwarded to the host.
     */
    @Override public void onRiskSelected(DmsChoiceRisk risk) {
        callback.onRiskSelected(risk);
    }


    /**
     * Implemented by the host; onRiskSelected is where the flow moves on from this screen.
     */
    public interface Callback {
        void onSetTitle(String title);
        void onNoRiskFound();
        void onRiskSelected(DmsChoiceRisk risk);
    }
}
