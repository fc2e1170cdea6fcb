/*
 * Offers two entry points into the two-participant europrotocol. The first card posts a
 * ParticipantSelection step with ScenarioTwoA and the second with ScenarioTwoB, both through
 * App.postEvent.
 */
package ru.alsano.app.fragment.europrotocol;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import moxy.MvpView;

import ru.alsano.app.core.App;
import ru.alsano.app.databinding.FragmentEParticipantSelectionEuroprotocolBinding;
import ru.alsano.app.fragment.base.BaseFragment;
import ru.alsano.app.presentation.view.europrotocol.EuroprotocolEvents;
import ru.alsano.app.util.europrotocol.EuroprotocolConstants;

public class EParticipantSelectionFragment extends BaseFragment implements MvpView {
    private static final EuroprotocolConstants.Step step = EuroprotocolConstants.Step.ParticipantSelection;
    private FragmentEParticipantSelectionEuroprotocolBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentEParticipantSelectionEuroprotocolBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The participant suffixes from EuroprotocolConstants are appended to the labels and
        // rendered with Html.fromHtml, so they may carry HTML markup.
        binding.text1.setText(Html.fromHtml("Начать оформление" + EuroprotocolConstants.coloredParticipantA));
        binding.text2.setText(Html.fromHtml("Присоединиться как второй участник" + EuroprotocolConstants.coloredParticipantB));

        // The first card starts the filing as participant A with ScenarioTwoA; the second joins as
        // participant B with ScenarioTwoB.
        binding.cvText1.setOnClickListener(v -> {
            App.postEvent(new EuroprotocolEvents.CurrentStep(step, EuroprotocolConstants.Scenario.ScenarioTwoA));
        });

        binding.cvText2.setOnClickListener(v -> {
            App.postEvent(new EuroprotocolEvents.CurrentStep(step, EuroprotocolConstants.Scenario.ScenarioTwoB));
        });
    }
}
