/*
 * Reuses the participant A circumstances screen for participant B by swapping in the
 * CircumstancesB step, participant B's vehicle data from the local draft and participant type B.
 * The scenario of the current step, restored in onCreate, decides whether comments are ignored.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rsa.accident.osago.sdk.publicclasses.ParticipantType;
import com.rsa.accident.osago.sdk.publicclasses.model.currentdraft.ParticipantInfo;

import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

/**
 * Экран для ввода "Обстоятельства ДТП" для участника B
 */
public class MCircumstancesBFragment extends MCircumstancesAFragment {
    /**
     * Assigned only in onCreate, so isIgnoreComments must not run before onCreate.
     */
    EuroprotocolEvents.CurrentStep step;

    @Override
    protected EuroprotocolConstants.Step getStep() {
        return EuroprotocolConstants.Step.CircumstancesB;
    }

    @Override
    protected ParticipantInfo getParticipantInfo() {
        // Returns null while the presenter holds no local draft.
        return mPresenter.getDraftLocal() == null ? null : mPresenter.getDraftLocal().getTsB();
    }

    @Override
    protected boolean isIgnoreComments() {
        // Comments are ignored only when the restored scenario is ScenarioOne.
        return step.scenario == EuroprotocolConstants.Scenario.ScenarioOne;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate so that B replaces whatever the parent set.
        this.participantType = ParticipantType.B;
        this.step = EuroprotocolEvents.CurrentStep.restore();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the parent built the view, replacing its header with B's colored label.
        binding.tvHead.setText(Html.fromHtml("Обстоятельства ДТП" + EuroprotocolConstants.coloredParticipantB));
    }
}
