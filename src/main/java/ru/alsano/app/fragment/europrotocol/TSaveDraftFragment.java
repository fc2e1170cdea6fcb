/*
 * Screen for the DraftSave step of the europrotocol flow. On view creation it restores the current
 * step and wires three buttons. The QR-code button and the web info are shown only in ScenarioOne,
 * and the presenter is asked to load the local draft. Next hands the disagreements switch to the
 * presenter; the view callbacks then either advance the step or show messages.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import moxy.presenter.InjectPresenter;

import ru.alsano.app.activity.europrotocol.EuroprotocolActivityStep;
import ru.alsano.app.databinding.FragmentTSaveDraftEuroprotocolBinding;
import ru.alsano.app.presentation.presenter.europrotocol.TSaveDraftPresenter;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.presentation.view.europrotocol.TSaveDraftView;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants.Step;
import ru.alsano.app.util.europrotocol.SDKExecuter;

import static ru.alsano.app.util.europrotocol.EuroprotocolConstants.Scenario.ScenarioOne;
import static ru.alsano.app.util.europrotocol.EuroprotocolConstants.currentDraftStep;

public class TSaveDraftFragment extends EuroprotocolBaseFragment<TSaveDraftView> implements TSaveDraftView {

    /**
     * Returned by getStep, and recorded as the reached step in onSaveDraft.
     */
    private static final Step step = Step.DraftSave;
    /**
     * Set in onViewCreated, so showError reads its scenario only after the view exists.
     */
    private EuroprotocolEvents.CurrentStep currentStep;
    /**
     * Filled by the generated binder's bind, using the instance its providePresenter creates.
     */
    @InjectPresenter
    TSaveDraftPresenter mPresenter;
    private FragmentTSaveDraftEuroprotocolBinding binding;

    @Override
    protected TSaveDraftPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected Step getStep() {
        return step;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTSaveDraftEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restored before the scenario checks below read it.
        currentStep = EuroprotocolEvents.CurrentStep.restore();

        binding.btnNext.setOnClickListener(v -> next());
        binding.btnShowCode.setOnClickListener(v -> showCode());
        binding.btnShowCode.setMaxLines(2);
        // In any scenario other than ScenarioOne, both views are GONE and take no layout space.
        binding.btnShowCode.setVisibility(currentStep.scenario == ScenarioOne ? View.VISIBLE : View.GONE);
        binding.infoWeb.setVisibility(currentStep.scenario == ScenarioOne ? View.VISIBLE : View.GONE);
        binding.btnReturnToEdit.setOnClickListener(v -> returnToEdit());
        binding.btnReturnToEdit.setMaxLines(2);
        // Called last, after every listener is in place.
        mPresenter.loadDraftLocal();
    }

    /**
     * Opens a new step activity with the stored step switched to QRCodeGeneration, instead of
     * moving on within this flow.
     */
    private void showCode() {
        //отдать текущую стадию
        EuroprotocolActivityStep.start(getActivity(), EuroprotocolEvents.CurrentStep.updateStep(Step.QRCodeGeneration));
    }

    private void returnToEdit() {
        // Goes back to whatever step currentDraftStep holds, after storing it as the current step.
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(currentDraftStep));
    }

    private void next() {
        mPresenter.createDraft(binding.switchDisagreements.isChecked());
    }

    @Override
    public void onSaveDraft() {
        // Reads the scenario from a fresh restore rather than from the currentStep field.
        Log.d("KOLUS", "EDataForSecondParticipantFragment onViewCreated: scenario = " + EuroprotocolEvents.CurrentStep.restore().scenario.toString());
        // The second step is sent before navigating, and the step is then stored as DraftSave.
        mPresenter.sendEuroprotocolSecondStep();
        nextStep(EuroprotocolEvents.CurrentStep.updateStep(getStep()));
        Log.d("KOLUS", "(SDK_18, createDTP = true) TSaveDraftFragment onSaveDraft: ");
    }

    @Override
    public void showInfo() {

    }

    @Override
    public void showError(SDKExecuter.ResultSDK resultSDK) {
        Log.d("KOLUS", "(SDK_18, createDTP = true) TSaveDraftFragment onSaveDraft: resultSDK.status = " + resultSDK.status + ", resultSDK.message = " + resultSDK.message);
        String text = "";
        // For example, in ScenarioOne with error 1057 the dialog gets an extra line about the
        // second participant's link. In any other case only resultSDK.message is shown.
        if (currentStep.scenario == ScenarioOne && resultSDK.hasError(1057))
            text = "\nВторому участнику ДТП необходимо перейти по ссылке и указать персональные данные.";
        // The close callback is empty, so dismissing the dialog leaves the user on this step.
        showMessage("Черновик не прошёл проверку на ЕПГУ", "Исправьте ошибки и повторите попытку.\n\n" + resultSDK.message + text, () -> {
        });
    }


    @Override
    public void showWarning(SDKExecuter.ResultSDK resultSDK) {
        // Here 1057 is matched as a substring of the message text, not through hasError. Every
        // other warning falls through to the base handling.
        if (resultSDK.message.contains("1057")) {
            showMessage("Второму участнику ДТП необходимо перейти по ссылке и указать персональные данные");
        } else super.showWarning(resultSDK);
    }
}
